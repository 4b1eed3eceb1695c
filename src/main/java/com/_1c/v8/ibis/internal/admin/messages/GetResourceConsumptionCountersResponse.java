/*
 * Response carrying the resource consumption counters of a cluster. parseMessage decodes the body
 * through ServiceUtils and wraps the resulting list, getResult hands that list back, and
 * formatMessage refuses to encode.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запрос GetResourceConsumptionCountersRequest
 * 
 */
public final class GetResourceConsumptionCountersResponse implements IServiceMessage
{
    /**
     * Counters exactly as returned by the parser; getResult returns this same reference, not a
     * copy.
     */
    private final List<IResourceConsumptionCounter> counters;

    /**
     * Конструктор
     * 
     * @param counters список счетчиков
     */
    public GetResourceConsumptionCountersResponse(List<IResourceConsumptionCounter> counters)
    {
        this.counters = counters;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_RESOURCE_COUNTERS_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding is not supported: any call throws UnsupportedOperationException, so this type
        // only carries a decoded reply.
        throw new UnsupportedOperationException();
    }

    /**
     * Список счетчиков
     * 
     * @return список счетчиков
     */
    public List<IResourceConsumptionCounter> getResult()
    {
        return counters;
    }

    /**
     * Парсит сообщение о получении счетчиков накопления потребления ресурсов
     * 
     * @param buffer
     *            буфер для чтения данных
     * @param dec
     *            декодер
     * @return ответ
     * @throws ServiceWireCodecException
     */
    public static GetResourceConsumptionCountersResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // All reading of the counter list is done by ServiceUtils, including how its length and
        // elements are laid out. A decoding failure surfaces as ServiceWireCodecException before
        // any response object is built.
        List<IResourceConsumptionCounter> result = ServiceUtils.parseResourceConsumptionCounters(buffer, dec);
        return new GetResourceConsumptionCountersResponse(result);
    }
}
