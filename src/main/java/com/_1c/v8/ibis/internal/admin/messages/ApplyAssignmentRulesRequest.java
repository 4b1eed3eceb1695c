/*
 * Serializes a cluster UUID and one integer, full, as an APPLY_ASSIGNMENT_RULES_REQUEST message.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class ApplyAssignmentRulesRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * full is kept as a plain int with no range check, so any value given to the constructor is
	 * encoded unchanged, for example 0 or 1.
	 */
	private final int full;

	public ApplyAssignmentRulesRequest(UUID clusterId, int full)
	{
		this.clusterId = clusterId;
		this.full = full;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.APPLY_ASSIGNMENT_RULES_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int version)
	{
		// The UUID goes first and the integer second, whatever the version argument is.
		encoder.encodeUuid(buf, this.clusterId);
		encoder.encodeInt(buf, this.full);
	}

}
