/*
 * Represents an incoming CREATE_INFOBASE_RESPONSE that carries one UUID. The static parseMessage
 * builds an instance from a buffer, and callers read the value through getResult. This message is
 * only ever decoded; it cannot be encoded for sending.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateInfoBaseResponse implements IServiceMessage
{
	private final UUID result;

	public CreateInfoBaseResponse(UUID result)
	{
		super();
		this.result = result;
	}
	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_INFOBASE_RESPONSE;
	}
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// Formatting is not supported, so calling it always throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
	public UUID getResult()
	{
		return result;
	}
	
	/**
	 * Reads exactly one UUID from the buffer's current read position and wraps it. A
	 * ServiceWireCodecException from the decoder propagates, and then no message is built.
	 */
	public static IV8Message parseMessage(ChannelBuffer b, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{
		UUID infoBaseId = decoder.decodeUuid(b);
		return new CreateInfoBaseResponse(infoBaseId);
	}

}
