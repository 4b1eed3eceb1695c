/*
 * Request for all assignment rules of one server within a cluster. formatMessage encodes the
 * cluster UUID and then the server UUID, with no version-dependent fields.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAssignmentRulesRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID serverId;
	
	public GetAssignmentRulesRequest(UUID clusterId, UUID serverId)
	{
		this.clusterId = clusterId;
		this.serverId = serverId;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULES_REQUEST;
	}
	

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// The cluster UUID must precede the server UUID, since this order is the payload layout.
		encoder.encodeUuid(writeBuf, clusterId);
		encoder.encodeUuid(writeBuf, serverId);
	}
}
