package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запрос GetResourceConsumptionLimitInfoRequest
 */
public final class GetResourceConsumptionLimitInfoResponse implements IServiceMessage
{
    /**
     * Holds whatever the parser or caller supplied. This class does not check it for null.
     */
    private final IResourceConsumptionLimit result;

    /**
     * Конструктор
     * @param result
     *            результат
     */
    public GetResourceConsumptionLimitInfoResponse(IResourceConsumptionLimit result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_RESOURCE_LIMIT_INFO_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding is not supported for this response and always throws
        // UnsupportedOperationException. Only parseMessage yields usable instances.
        throw new UnsupportedOperationException();
    }

    /**
     * Возвращает информацию об ограничении потребления ресурсов
     * @return
     *            Возвращает информацию об ограничении потребления ресурсов          
     */
    public IResourceConsumptionLimit getResult()
    {
        return result;
    }

    /**
     * Парсит сообщение ответ на GetResourceConsumptionLimitInfoRequest
     * @param buffer
     *            данные сообщения
     * @param dec
     *            декодер
     * @return ответ
     * @throws ServiceWireCodecException
     */
    public static GetResourceConsumptionLimitInfoResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // The single limit is decoded by ServiceUtils. ServiceWireCodecException propagates, and
        // no response is created on failure.
        IResourceConsumptionLimit result = ServiceUtils.parseResourceConsumptionLimit(buffer, dec);
        return new GetResourceConsumptionLimitInfoResponse(result);
    }
}
