/*
 * Request for the resource consumption limits of a cluster. Its body is the cluster id alone,
 * written by formatMessage the same way for any protocol version.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Запрос списка ограничений потребления ресурсов
 */
public final class GetResourceConsumptionLimitsRequest implements IServiceMessage
{
    private final UUID clusterId;
    
    /**
     * Конструктор
     * @param clusterId 
     *          идентификатор класстера
     */
    public GetResourceConsumptionLimitsRequest(UUID clusterId)
    {

        this.clusterId = clusterId;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.GET_RESOURCE_LIMITS_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Only the UUID is encoded, so the request names no limit and carries no other filter.
        encoder.encodeUuid(buffer, clusterId);
    }
}
