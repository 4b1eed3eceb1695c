/*
 * Request for one assignment rule, addressed by cluster, server and rule UUIDs. formatMessage
 * writes those three identifiers, and getType tags the message.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAssignmentRuleInfoRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID serverId;
	private final UUID ruleId;
	
	public GetAssignmentRuleInfoRequest(UUID clusterId, UUID serverId, UUID ruleId)
	{
		this.clusterId = clusterId;
		this.serverId = serverId;
		this.ruleId = ruleId;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULE_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// The whole payload is three UUIDs in the fixed order cluster, server, rule. Because all
		// three have the same type, swapping them would still encode but would put each identifier
		// in another's slot.
		encoder.encodeUuid(writeBuf, clusterId);
		encoder.encodeUuid(writeBuf, serverId);
		encoder.encodeUuid(writeBuf, ruleId);
		
	}
}
