/*
 * Carries the full infobase list of a cluster, built by parseMessage from
 * ServiceUtils.parseInfoBaseInfos; the message type is GET_INFOBASES_RESPONSE and formatMessage
 * rejects encoding with UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/** Ответ клиенту на запрос списка ИБ*/
public final class GetInfoBasesResponse implements IServiceMessage {
	private final List<IInfoBaseInfo> result;

	/** Создаёт ответ с данными списока информационных баз */
	public GetInfoBasesResponse(List<IInfoBaseInfo> result) {
		// Keeps the caller's list reference with no defensive copy, so the list getResult returns
		// is that same object.
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	/** ответ на запрос списка баз */
	public List<IInfoBaseInfo> getResult() {
		return result;
	}
	
	/**
	 * Unlike GetInfoBaseInfoResponse.parseMessage, this returns the concrete type, so getResult is
	 * reachable without a cast.
	 */
	public static GetInfoBasesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		List<IInfoBaseInfo> result = ServiceUtils.parseInfoBaseInfos(buffer, decoder);
		return new GetInfoBasesResponse(result);
	}

}
