/*
 * Builds the UNREG_RESOURCE_COUNTER_REQUEST message from a cluster UUID and a counter name;
 * formatMessage writes the UUID and then the name string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregResourceConsumptionCounterRequest implements IServiceMessage {
	private final UUID clusterId;
	/**
	 * Sent as the string field after the cluster UUID; the version argument does not change this
	 * layout.
	 */
	private final String counterName;

	public UnregResourceConsumptionCounterRequest(UUID clusterId, String counterName) {
		this.clusterId = clusterId;
		this.counterName = counterName;
	}

	public MessageType getType() {
		return MessageType.UNREG_RESOURCE_COUNTER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		encoder.encodeString(out, counterName);
	}
}
