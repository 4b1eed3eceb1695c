/*
 * Response holding a list of resource consumption limits. parseMessage hands the buffer to
 * ServiceUtils to decode the list and then wraps it, and getResult returns that same list.
 * formatMessage throws, so instances come only from parsing or from direct construction.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запрос GetResourceConsumptionLimitsRequest
 */
public final class GetResourceConsumptionLimitsResponse implements IServiceMessage
{
    /**
     * The list given to the constructor; getResult returns this same reference rather than a copy.
     */
    private final List<IResourceConsumptionLimit> limits;

    /**
     * Конструктор
     * @param limits
     *            список ограничений                    
     */
    public GetResourceConsumptionLimitsResponse(List<IResourceConsumptionLimit> limits)
    {
        this.limits = limits;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_RESOURCE_LIMITS_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding is not supported for this message; any call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Возваращает список ограничений потребления ресурсов
     * @return
     *          Возваращает список ограничений потребления ресурсов
     */
    public List<IResourceConsumptionLimit> getResult()
    {
        return limits;
    }

    /**
     * Парсит ответ на GetResourceConsumptionLimitsRequest
     * @param buffer
     *            данные сообщения
     * @param dec
     *            декодер
     * @return ответ
     * @throws ServiceWireCodecException
     */
    public static GetResourceConsumptionLimitsResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // The whole body is read by ServiceUtils.parseResourceConsumptionLimits. If decoding
        // fails, the ServiceWireCodecException propagates and no response is created.
        List<IResourceConsumptionLimit> result = ServiceUtils.parseResourceConsumptionLimits(buffer, dec);
        return new GetResourceConsumptionLimitsResponse(result);
    }
}
