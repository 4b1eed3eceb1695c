/*
 * Holds the short form of one infobase's information, decoded by parseMessage through
 * ServiceUtils.parseInfoBaseInfoShort; getType reports GET_INFOBASE_SHORT_INFO_RESPONSE and
 * encoding is not supported.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseShortInfoResponse implements IServiceMessage {
	private final IInfoBaseInfoShort result;
	
	/**
	 * The result is stored as given; nothing here checks it for null.
	 */
	public GetInfoBaseShortInfoResponse(IInfoBaseInfoShort result) {
		this.result = result;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASE_SHORT_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public IInfoBaseInfoShort getResult() {
		return result;
	}
	
	/**
	 * Only a decode path exists: a codec failure in ServiceUtils propagates as
	 * ServiceWireCodecException and no response is created, while formatMessage always throws.
	 */
	public static GetInfoBaseShortInfoResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		IInfoBaseInfoShort result = ServiceUtils.parseInfoBaseInfoShort(buffer, decoder);
		return new GetInfoBaseShortInfoResponse(result);
	}

}
