/*
 * Carries the session list of one infobase, decoded by parseMessage through
 * ServiceUtils.parseSessionInfos; it reports GET_INFOBASE_SESSIONS_RESPONSE as its type and
 * refuses encoding.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseSessionsResponse implements IServiceMessage {
	private final List<ISessionInfo> result;

	
	public GetInfoBaseSessionsResponse(List<ISessionInfo> result) {
		this.result = result;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASE_SESSIONS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public List<ISessionInfo> getResult() {
		return result;
	}
	
	/**
	 * Unlike the lock and infobase parsers alongside it, this one also takes protocolVersion and
	 * passes it on to parseSessionInfos, so callers must supply a protocol version along with the
	 * buffer and decoder.
	 */
	public static GetInfoBaseSessionsResponse parseMessage(ChannelBuffer buffer
			, IServiceWireDecoder decoder, int protocolVersion) throws ServiceWireCodecException {
		List<ISessionInfo> result = ServiceUtils.parseSessionInfos(buffer, decoder, protocolVersion);
		return new GetInfoBaseSessionsResponse(result);
	} 
	
	
	
}
