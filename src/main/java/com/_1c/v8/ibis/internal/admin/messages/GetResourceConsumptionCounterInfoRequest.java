package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/** Запрос параметров счетчика потребления ресурсов */
public final class GetResourceConsumptionCounterInfoRequest implements IServiceMessage {
	private final UUID clusterId;
	private final String counterName;
	
	/** 
	 * Создаёт запрос информации о параметрах счётчика счётчика потребления ресурсов
	 * @param clusterId идентификатор кластера
	 * @param counterName имя получаемого счетчика
	 */
	public GetResourceConsumptionCounterInfoRequest(UUID clusterId, String counterName) {
		this.clusterId = clusterId;
		this.counterName = counterName;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_RESOURCE_COUNTER_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		// Field order on the wire is fixed: cluster UUID first, then the counter name.
		encoder.encodeUuid(buffer, clusterId);
		encoder.encodeString(buffer, counterName);
	}
}
