package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запрос информации о сеансах
 * 
 */
public final class GetSessionsResponse implements IServiceMessage
{
    /**
     * The session list is kept as given, without a copy; getResult hands back this same reference.
     */
    private final List<ISessionInfo> result;

    /**
     * Конструктор
     * 
     * @param result
     */
    public GetSessionsResponse(List<ISessionInfo> result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SESSIONS_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding this response is unsupported and always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Возврщает информацию о сеансах
     * 
     * @return информация о сеансах
     */
    public List<ISessionInfo> getResult()
    {
        return result;
    }

    /**
     * парсит ответ
     * 
     * @param buffer
     *            буфер
     * @param dec
     *            декодер
     * @param protocolVersion
     *            версия протокола
     * @return ответ
     * @throws ServiceWireCodecException
     *             ошибки при декодировании
     */
    public static GetSessionsResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec, int protocolVersion)
        throws ServiceWireCodecException
    {

        // protocolVersion is passed through to the parser, so the caller must supply the version
        // the message was read under. Codec errors propagate.
        List<ISessionInfo> result = ServiceUtils.parseSessionInfos(buffer, dec, protocolVersion);
        return new GetSessionsResponse(result);
    }
}
