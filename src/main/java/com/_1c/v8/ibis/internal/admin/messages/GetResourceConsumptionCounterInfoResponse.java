/*
 * Carries the parameters of one resource consumption counter, decoded by parseMessage through
 * ServiceUtils.parseResourceConsumptionCounter; it reports GET_RESOURCE_COUNTER_INFO_RESPONSE as
 * its type and supports decoding only.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/** Ответ агента администрирования на запрос {@link GetResourceConsumptionCounterInfoRequest} */
public final class GetResourceConsumptionCounterInfoResponse implements IServiceMessage {
	/**
	 * Holds a single counter rather than a list, unlike the list-valued responses in this package.
	 */
	private final IResourceConsumptionCounter result;

	/** Создаёт ответ с данными о параметрах счётчика потребления ресурсов */
	public GetResourceConsumptionCounterInfoResponse(IResourceConsumptionCounter result) {
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_RESOURCE_COUNTER_INFO_RESPONSE;
	}

	/**
	 * Calling this throws UnsupportedOperationException, so this message can only be received,
	 * never written out.
	 */
	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}
	
	/** Параметры счетчика */
	public IResourceConsumptionCounter getResult() {
		return result;
	} 
	
	/**
	 * A codec error in the parser propagates as ServiceWireCodecException, and no response object
	 * is created.
	 */
	public static GetResourceConsumptionCounterInfoResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		IResourceConsumptionCounter result = ServiceUtils.parseResourceConsumptionCounter(buffer, decoder);
		return new GetResourceConsumptionCounterInfoResponse(result);
	}

}
