/*
 * Request for the working processes on one server of a cluster. formatMessage writes two UUIDs,
 * the cluster first and the server second, and this order is the layout the receiver reads.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Список рабочих процессов на сервере
 * 
 */
public final class GetServerWorkingProcessesRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID serverId;

    /**
     * Constructor
     * 
     * @param clusterId
     * @param serverId
     */
    public GetServerWorkingProcessesRequest(UUID clusterId, UUID serverId)
    {
        this.clusterId = clusterId;
        this.serverId = serverId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SERVER_WORKING_PROCESSES_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        // Both ids are plain UUIDs with nothing else to tell them apart. Swapping these writes
        // would put the server id where the cluster id is expected.
        encoder.encodeUuid(buffer, serverId);
    }
}
