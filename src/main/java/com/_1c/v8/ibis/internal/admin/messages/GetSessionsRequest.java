/*
 * Request for information about the sessions of a cluster; formatMessage writes just the cluster
 * id.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Запрос на получение информации о сеансах
 * 
 */
public final class GetSessionsRequest implements IServiceMessage
{
    private final UUID clusterId;

    /**
     * Конструктор
     * 
     * @param clusterId
     *            идентификатор кластера
     */
    public GetSessionsRequest(UUID clusterId)
    {
        this.clusterId = clusterId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SESSIONS_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // No session id is sent, only the cluster UUID, and the same body is produced for every
        // protocol version.
        encoder.encodeUuid(buffer, clusterId);
    }
}
