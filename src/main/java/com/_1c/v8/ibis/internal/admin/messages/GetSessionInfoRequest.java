/*
 * Request for information about one session in a cluster. The body is two UUIDs, the cluster id
 * and then the session id, and protocolVersion does not change it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Клиент запрашивает информацию о сесии
 * 
 */
public final class GetSessionInfoRequest implements IServiceMessage
{
    private final UUID clusterId;
    /**
     * Session identifier, encoded second, after the cluster id.
     */
    private final UUID sid;

    /**
     * Конструктор
     * 
     * @param clusterId
     *            идентификатор кластера
     * @param sid
     *            идентификатор сеанса
     */
    public GetSessionInfoRequest(UUID clusterId, UUID sid)
    {
        this.clusterId = clusterId;
        this.sid = sid;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SESSION_INFO_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        // Both values are UUIDs of the same shape, so only their order tells the receiver which
        // one is the session.
        encoder.encodeUuid(buffer, sid);
    }
}
