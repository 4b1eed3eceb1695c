package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запрос GetResourceConsumptionCounterValuesRequest
 * 
 */
public final class GetResourceConsumptionCounterValuesResponse implements IServiceMessage
{
    /**
     * The list is kept exactly as passed in, with no copy, so later changes to the caller's list
     * show up through getResult.
     */
    private final List<IResourceConsumptionCounterValue> counterValues;

    /**
     * Конструктор
     * 
     * @param counterValues
     *            список значений счетчиков накопления потребления ресурсов
     */
    public GetResourceConsumptionCounterValuesResponse(List<IResourceConsumptionCounterValue> counterValues)
    {
        this.counterValues = counterValues;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_COUNTER_VALUES_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // This response is only decoded on this side; encoding it always throws
        // UnsupportedOperationException, whatever the buffer or protocol version.
        throw new UnsupportedOperationException();
    }

    /**
     * Список значений счетчиков накопления потребления ресурсов
     * 
     * @return список значений счетчиков накопления потребления ресурсов
     */
    public List<IResourceConsumptionCounterValue> getResult()
    {
        return counterValues;
    }

    /**
     * Парсит сообщение о получении значений счетчиков накопления потребления ресурсов
     * 
     * @param buffer
     *            буфер для чтения данных
     * @param dec
     *            декодер
     * @return ответ
     * @throws ServiceWireCodecException
     */
    public static GetResourceConsumptionCounterValuesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // All decoding is delegated to ServiceUtils. A ServiceWireCodecException propagates
        // unchanged, and then no response object is built.
        List<IResourceConsumptionCounterValue> result = ServiceUtils.parseCounterValues(buffer, dec);
        return new GetResourceConsumptionCounterValuesResponse(result);
    }
}
