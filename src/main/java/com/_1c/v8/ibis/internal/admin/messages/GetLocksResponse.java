/*
 * Holds object locks decoded by parseMessage with ServiceUtils.parseObjectLocks, the same parser
 * GetInfoBaseLocksResponse uses, so both carry the same record shape and differ only in the type
 * tag GET_LOCKS_RESPONSE.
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

public final class GetLocksResponse implements IServiceMessage {
	private final List<IObjectLockInfo> result;
	
	/**
	 * The list reference is stored as given, without copying.
	 */
	public GetLocksResponse(List<IObjectLockInfo> result) {
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_LOCKS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();	
	}
	
	public List<IObjectLockInfo> getResult() {
		return result;
	}
	
	/**
	 * Failures in parseObjectLocks surface as ServiceWireCodecException and no response is
	 * created; formatMessage, by contrast, always throws.
	 */
	public static GetLocksResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		List<IObjectLockInfo> result = ServiceUtils.parseObjectLocks(buffer, decoder);
		return new GetLocksResponse(result);
	}

}
