/*
 * Builds the UNREG_CLUSTER_REQUEST message, whose body is just the cluster UUID written by
 * formatMessage; no other field is encoded, and the protocol version argument is not consulted.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregClusterRequest implements IServiceMessage {
	private final UUID clusterId;

	public UnregClusterRequest(UUID clusterId) {
		this.clusterId = clusterId;
	}

	public MessageType getType() {
		return MessageType.UNREG_CLUSTER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
	}
}
