package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/** Запрос клиентом списка краткой информации об информаиционных базах кластера*/
public final class GetInfoBasesShortRequest implements IServiceMessage {
	/**
	 * The request body is this single UUID and nothing else.
	 */
	private final UUID clusterId; 
	
	/** 
	 * Создаёт запрос об информации списка баз
	 * @param clusterId идентификатор кластера
	 */
	public GetInfoBasesShortRequest(UUID clusterId) {
		this.clusterId = clusterId;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASES_SHORT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		// The only field on the wire; the protocol version does not change the layout.
		encoder.encodeUuid(buffer, clusterId);
	}

}
