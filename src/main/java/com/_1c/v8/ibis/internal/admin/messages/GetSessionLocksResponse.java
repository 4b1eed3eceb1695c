/*
 * Response listing object locks. parseMessage reads them from the wire through ServiceUtils, and
 * getResult exposes them unchanged. formatMessage throws, so this type is decode-only.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ клиенту на запрос блокировок
 * 
 */
public final class GetSessionLocksResponse implements IServiceMessage
{
    /**
     * Locks as decoded; getResult returns this reference without copying.
     */
    private final List<IObjectLockInfo> result;

    /**
     * Конструктор
     * 
     * @param result
     */
    public GetSessionLocksResponse(List<IObjectLockInfo> result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SESSION_LOCKS_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding is unsupported; any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Вовзращает список блоировок
     * 
     * @return список блоировок
     */
    public List<IObjectLockInfo> getResult()
    {
        return result;
    }

    /**
     * ответ на запрос
     * 
     * @param buffer
     *            буфер
     * @param dec
     *            декодер
     * @return ответ
     * @throws ServiceWireCodecException
     *             ошибка при декодировании
     */
    public static GetSessionLocksResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // ServiceUtils.parseObjectLocks reads the entire lock list. Unlike the session responses,
        // no protocol version is passed here, so the layout it reads does not vary by version.
        List<IObjectLockInfo> result = ServiceUtils.parseObjectLocks(buffer, dec);
        return new GetSessionLocksResponse(result);
    }
}
