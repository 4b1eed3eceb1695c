/*
 * Serializes three UUIDs, for a cluster, a process and a connection, as a DISCONNECT_REQUEST
 * message. No strings or integers are involved, so the message consists of the three encoded UUIDs
 * in sequence.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DisconnectRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID processId;
	private final UUID connectionId;
	

	/**
	 * All three parameters are UUID, so a swap compiles and encodes without error but puts the
	 * wrong identifier in each position; keep the order cluster, process, connection.
	 */
	public DisconnectRequest(UUID clusterId, UUID processId, UUID connectionId)
	{
		super();
		this.clusterId = clusterId;
		this.processId = processId;
		this.connectionId = connectionId;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.DISCONNECT_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeUuid(b, this.processId);
		// The write order matches the constructor order, and the version argument is not used.
		encoder.encodeUuid(b, this.connectionId);
	}

}
