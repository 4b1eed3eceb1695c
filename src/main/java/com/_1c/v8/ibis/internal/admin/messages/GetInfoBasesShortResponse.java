/*
 * Holds short infobase records for a cluster, decoded by parseMessage via
 * ServiceUtils.parseInfoBaseInfoShorts; its type tag is GET_INFOBASES_SHORT_RESPONSE, and it is
 * only read, never encoded.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBasesShortResponse implements IServiceMessage {
	private final List<IInfoBaseInfoShort> result;
	
	/**
	 * The list is stored by reference as given.
	 */
	public GetInfoBasesShortResponse(List<IInfoBaseInfoShort> result) {
		this.result = result;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASES_SHORT_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public List<IInfoBaseInfoShort> getResult() {
		return result;
	}
	
	/**
	 * Decoding is fully delegated; a ServiceWireCodecException from parseInfoBaseInfoShorts passes
	 * through and leaves no partly built response.
	 */
	public static GetInfoBasesShortResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		List<IInfoBaseInfoShort> result = ServiceUtils.parseInfoBaseInfoShorts(buffer, decoder);
		return new GetInfoBasesShortResponse(result);
	}
}
