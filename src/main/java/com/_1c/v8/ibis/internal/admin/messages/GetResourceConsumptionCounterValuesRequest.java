package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/** Запрос значений счётчика потребления ресурсов */
public final class GetResourceConsumptionCounterValuesRequest implements IServiceMessage {
	
	private final UUID clusterId;
	private final String counterName;
	private final String object;

	/** 
	 * Создаёт запрос значений счётчика
	 * @param clusterId идентификатор кластера
	 * @param counterName имя получаемого счетчика
	 * @param object объект получаемого счетчика
	 */
	public GetResourceConsumptionCounterValuesRequest(UUID clusterId, String counterName, String object) {
		this.clusterId = clusterId;
		this.counterName = counterName;
		this.object = object;
	}
	
	
	@Override
	public MessageType getType() {
		return MessageType.GET_COUNTER_VALUES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		// Field order on the wire is fixed: cluster UUID, then counter name, then object;
		// reordering these breaks decoding on the receiving side.
		encoder.encodeUuid(buffer, clusterId);
		encoder.encodeString(buffer, counterName);
		encoder.encodeString(buffer, object);
	}

}
