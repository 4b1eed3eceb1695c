/*
 * Request naming a cluster and one of its infobases, sent as two UUIDs: getType supplies the
 * message type and formatMessage writes the body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseLocksRequest implements IServiceMessage {
	private final UUID clusterId;
	private final UUID infobaseId;
	
	public GetInfoBaseLocksRequest(UUID clusterId, UUID infobaseId) {
		this.clusterId = clusterId;
		this.infobaseId = infobaseId;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASE_LOCKS_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		// The order of these two writes fixes the body layout, cluster first and infobase second;
		// protocolVersion is not used.
		encoder.encodeUuid(buffer, clusterId);
		encoder.encodeUuid(buffer, infobaseId);
	}
}
