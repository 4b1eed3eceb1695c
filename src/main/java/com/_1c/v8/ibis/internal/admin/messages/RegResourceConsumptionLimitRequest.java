/*
 * Builds the request that registers a resource consumption limit in a cluster: formatMessage
 * writes the cluster UUID and then the limit fields via
 * ServiceUtils.formatResourceConsumptionLimit.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegResourceConsumptionLimitRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final IResourceConsumptionLimit limit;
    
    public RegResourceConsumptionLimitRequest(UUID clusterId, IResourceConsumptionLimit limit)
    {
        this.clusterId = clusterId;
        this.limit = limit;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.REG_RESOURCE_LIMIT_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // This follows the same layout as the counter request: the cluster UUID leads, and the
        // limit serializer writes its fields into the same buffer right after it.
        dataEncoder.encodeUuid(requestBody, this.clusterId);

        ServiceUtils.formatResourceConsumptionLimit(requestBody, dataEncoder, this.limit);
    }
}
