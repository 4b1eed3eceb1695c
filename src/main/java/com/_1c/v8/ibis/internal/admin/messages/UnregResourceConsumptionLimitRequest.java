/*
 * Builds the UNREG_RESOURCE_LIMIT_REQUEST message from a cluster UUID and a limit name, which
 * formatMessage writes in that order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregResourceConsumptionLimitRequest implements IServiceMessage {
	private final UUID clusterId;
	private final String limitName;

	public UnregResourceConsumptionLimitRequest(UUID clusterId, String limitName) {
		this.clusterId = clusterId;
		this.limitName = limitName;
	}

	public MessageType getType() {
		return MessageType.UNREG_RESOURCE_LIMIT_REQUEST;
	}

	/**
	 * The layout is the same UUID-then-string for every protocol version, since
	 * max_supported_version is not read.
	 */
	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		encoder.encodeString(out, limitName);
	}
}
