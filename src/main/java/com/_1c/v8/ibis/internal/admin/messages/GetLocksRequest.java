/*
 * Request for the object locks of a whole cluster, with only the cluster UUID as its body;
 * GetInfoBaseLocksRequest sends the same UUID followed by an infobase UUID.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetLocksRequest implements IServiceMessage {
	private final UUID clusterId;
	
	public GetLocksRequest(UUID clusterId) {
		this.clusterId = clusterId;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_LOCKS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		// protocolVersion is unused.
		encoder.encodeUuid(buffer, clusterId);
	}
}
