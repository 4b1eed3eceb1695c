/*
 * Builds the UNREG_CLUSTER_ADMIN_REQUEST message from a cluster UUID and a name; formatMessage
 * writes the UUID first, then the name string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregClusterAdminRequest implements IServiceMessage {
	private final UUID clusterId;
	private final String name;

	public UnregClusterAdminRequest(UUID clusterId, String name) {
		this.clusterId = clusterId;
		this.name = name;
	}

	public MessageType getType() {
		return MessageType.UNREG_CLUSTER_ADMIN_REQUEST;
	}

	/**
	 * The version argument is ignored, so the layout is UUID then string for every protocol
	 * version.
	 */
	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		encoder.encodeString(out, name);
	}
}
