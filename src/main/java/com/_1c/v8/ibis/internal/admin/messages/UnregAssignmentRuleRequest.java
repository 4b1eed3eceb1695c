/*
 * Builds the UNREG_ASSIGNMENT_RULE_REQUEST message, whose body is three UUIDs: formatMessage
 * writes the cluster, server and rule identifiers in that order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregAssignmentRuleRequest implements IServiceMessage {
	private final UUID clusterId;
	private final UUID serverId;
	private final UUID ruleId;

	public UnregAssignmentRuleRequest(UUID clusterId, UUID serverId, UUID ruleId) {
		this.clusterId = clusterId;
		this.serverId = serverId;
		this.ruleId = ruleId;
	}

	public MessageType getType() {
		return MessageType.UNREG_ASSIGNMENT_RULE_REQUEST;
	}

	/**
	 * The version argument is not read, and the three UUIDs are written back to back, so
	 * reordering the calls changes the wire layout.
	 */
	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		encoder.encodeUuid(out, serverId);
		encoder.encodeUuid(out, ruleId);
	}
}
