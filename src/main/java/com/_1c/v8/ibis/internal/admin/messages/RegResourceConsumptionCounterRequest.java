/*
 * Builds the request that registers a resource consumption counter in a cluster. formatMessage
 * writes the cluster UUID, then hands the same buffer to
 * ServiceUtils.formatResourceConsumptionCounter for the counter fields.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegResourceConsumptionCounterRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final IResourceConsumptionCounter counter;
    
    public RegResourceConsumptionCounterRequest(UUID clusterId, IResourceConsumptionCounter counter)
    {
        this.clusterId = clusterId;
        this.counter = counter;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.REG_RESOURCE_COUNTER_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // The UUID goes first so that the counter fields follow it; reversing the two steps would
        // break the body layout.
        dataEncoder.encodeUuid(requestBody, this.clusterId);

        ServiceUtils.formatResourceConsumptionCounter(requestBody, dataEncoder, this.counter);
    }
}
