/*
 * Request for the list of resource consumption counters in one cluster. The message type tells the
 * receiver how to read the body, and formatMessage writes the cluster id as the whole body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Запрос списка счетчиков накопления потребления ресурсов в кластере
 * 
 */
public final class GetResourceConsumptionCountersRequest implements IServiceMessage
{
    private final UUID clusterId;

    /**
     * Конструктор
     * 
     * @param clusterId идентификатор кластера
     */
    public GetResourceConsumptionCountersRequest(UUID clusterId)
    {
        this.clusterId = clusterId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_RESOURCE_COUNTERS_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // The body is this single UUID; protocolVersion is not consulted, so every protocol
        // version gets the same bytes.
        encoder.encodeUuid(buffer, clusterId);
    }
}
