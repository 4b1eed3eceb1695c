/*
 * Builds the UNREG_WORKING_SERVER_REQUEST message: formatMessage writes the cluster UUID and then
 * the server UUID, with nothing else in the body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregWorkingServerRequest implements IServiceMessage {
	private final UUID clusterId;
	private final UUID serverId;

	public UnregWorkingServerRequest(UUID clusterId, UUID serverId) {
		this.clusterId = clusterId;
		this.serverId = serverId;
	}

	public MessageType getType() {
		return MessageType.UNREG_WORKING_SERVER_REQUEST;
	}

	/**
	 * Both fields are plain UUIDs, so swapping the two encode calls would still produce
	 * well-formed bytes but would send the identifiers in the wrong roles.
	 */
	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		encoder.encodeUuid(out, serverId);
	}
}
