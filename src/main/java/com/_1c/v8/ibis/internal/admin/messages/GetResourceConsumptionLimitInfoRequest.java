/*
 * Request for one resource consumption limit of a cluster, chosen by the limit's name.
 * formatMessage writes the cluster id and then the limit name. The receiver reads them in that
 * order, so the two writes must not be swapped.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Запрос информации об ограничении потребления ресурсов кластера по имени
 */
public final class GetResourceConsumptionLimitInfoRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final String limitName;

    /**
     * Конструктор
     * @param clusterId
     *            идентификатор кластера
     * @param limitName
     *            имя ограничения потребления ресурсов
     */
    public GetResourceConsumptionLimitInfoRequest(UUID clusterId, String limitName)
    {
        this.clusterId = clusterId;
        this.limitName = limitName;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_RESOURCE_LIMIT_INFO_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        // The name follows the UUID, and protocolVersion does not change this layout.
        encoder.encodeString(buffer, limitName);
    }
}
