/*
 * Wraps information about one infobase decoded from an incoming message: parseMessage reads it
 * from the buffer through ServiceUtils and builds the response, and encoding is not supported.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetInfoBaseInfoResponse implements IServiceMessage {
	private final IInfoBaseInfo result;
	
	public GetInfoBaseInfoResponse(IInfoBaseInfo result) {
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASE_INFO_RESPONSE;
	}

	/**
	 * Any call throws, so instances come only from the decoding path in parseMessage.
	 */
	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public IInfoBaseInfo getResult() {
		return result;
	}

	/**
	 * Declared to return IV8Message rather than this class, so a caller needs a cast to reach
	 * getResult.
	 */
	public static IV8Message parseMessage(ChannelBuffer buffer,
			IServiceWireDecoder decoder) throws ServiceWireCodecException {
		IInfoBaseInfo result = ServiceUtils.parseInfoBaseInfo(buffer, decoder);
		return new GetInfoBaseInfoResponse(result);
	}

}
