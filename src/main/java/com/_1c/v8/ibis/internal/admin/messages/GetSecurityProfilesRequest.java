/*
 * Request for the security profiles of a cluster. getType marks it for the receiver, and
 * formatMessage writes only the cluster id.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Запрос списка профилей безопасности
 * 
 * 
 */
public final class GetSecurityProfilesRequest implements IServiceMessage
{
    private final UUID clusterId;

    /**
     * Конструктор
     * 
     * @param clusterId
     *            идентификатор кластера
     */
    public GetSecurityProfilesRequest(UUID clusterId)
    {
        this.clusterId = clusterId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SECURITY_PROFILES_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // The body is this single UUID for every protocol version, since protocolVersion is not
        // consulted.
        encoder.encodeUuid(buffer, clusterId);
    }
}
