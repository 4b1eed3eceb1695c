/*
 * Holds the object locks of one infobase, decoded from a reply by parseMessage through
 * ServiceUtils.parseObjectLocks; the type tag is GET_INFOBASE_LOCKS_RESPONSE and the message
 * cannot be encoded.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseLocksResponse implements IServiceMessage {
	private final List<IObjectLockInfo> result;
	
	/**
	 * The list reference is kept as passed, without a copy, so later changes by the caller show
	 * through getResult.
	 */
	public GetInfoBaseLocksResponse(List<IObjectLockInfo> result) {
		this.result = result;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASE_LOCKS_RESPONSE;
	}
	
	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public List<IObjectLockInfo> getResult() {
		return result;
	}
	
	/**
	 * Decoding is delegated entirely; any ServiceWireCodecException from ServiceUtils propagates
	 * unchanged and no response object is built.
	 */
	public static GetInfoBaseLocksResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		List<IObjectLockInfo> result = ServiceUtils.parseObjectLocks(buffer, decoder);
		return new GetInfoBaseLocksResponse(result);
	}
}
