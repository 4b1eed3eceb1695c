package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/** Запрос клиентом информации об одной информационной базе кластера */
public final class GetInfoBaseShortInfoRequest implements IServiceMessage {
	/**
	 * Both identifiers are written unchanged in formatMessage, so they must be set for the request
	 * to be encoded.
	 */
	private final UUID clusterId;
	private final UUID infobaseId;
	
	/** 
	 * Создаёт запрос об информации одной базы
	 * @param clusterId идентификатор кластера
	 * @param infobaseId идентификатор информационной базы
	 */
	public GetInfoBaseShortInfoRequest(UUID clusterId, UUID infobaseId) {
		this.clusterId = clusterId;
		this.infobaseId = infobaseId;
	}
	
	@Override
	public MessageType getType() {
		return MessageType.GET_INFOBASE_SHORT_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		// Field order on the wire is fixed: cluster UUID first, then infobase UUID.
		encoder.encodeUuid(buffer, clusterId);
		encoder.encodeUuid(buffer, infobaseId);
	}

}
