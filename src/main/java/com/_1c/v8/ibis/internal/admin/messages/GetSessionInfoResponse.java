package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запроси информации о сеансе
 * 
 */
public final class GetSessionInfoResponse implements IServiceMessage
{
    /**
     * Holds the decoded session info as given. This class does not check it for null.
     */
    private final ISessionInfo result;

    /**
     * Конструктор
     * 
     * @param result
     *            результат запроса
     */
    public GetSessionInfoResponse(ISessionInfo result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SESSION_INFO_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding is not supported; this method always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * возвращает информацию о сеансе
     * 
     * @return информация о сеансе
     */
    public ISessionInfo getResult()
    {
        return result;
    }

    /**
     * Парсит ответ
     * 
     * @param buffer
     *            входной буфер
     * @param dec
     *            декодер
     * @param protocolVersion
     *            версия протокола
     * @return ответ
     * @throws ServiceWireCodecException
     */
    public static GetSessionInfoResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec, int protocolVersion)
        throws ServiceWireCodecException
    {

        // Unlike most responses here, parsing takes protocolVersion. The caller must pass the
        // version the message arrived under, or fields may be misread.
        ISessionInfo result = ServiceUtils.parseSessionInfo(buffer, dec, protocolVersion);
        return new GetSessionInfoResponse(result);
    }
}
