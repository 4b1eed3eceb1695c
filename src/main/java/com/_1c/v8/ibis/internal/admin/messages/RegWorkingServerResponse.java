/*
 * Decodes the reply to a working-server registration: parseMessage reads one UUID from the buffer
 * through the service wire decoder and wraps it in a new instance, and getResult hands that UUID
 * back. The message is receive-only, so formatMessage throws UnsupportedOperationException instead
 * of encoding anything.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class RegWorkingServerResponse implements IServiceMessage {

	/**
	 * Server UUID read from the reply; it is set once, in the constructor.
	 */
	private final UUID result;

	public RegWorkingServerResponse(UUID serverId) {
		this.result = serverId;
	}

	public MessageType getType() {
		return MessageType.REG_WORKING_SERVER_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		throw new UnsupportedOperationException();
	}

	public UUID getResult() {
		return result;
	}

	public static IV8Message parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
			throws ServiceWireCodecException {
		UUID serverId = decoder.decodeUuid(buffer);
		return new RegWorkingServerResponse(serverId);
	}
}
