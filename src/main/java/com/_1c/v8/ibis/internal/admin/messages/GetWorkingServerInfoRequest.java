/*
 * Builds the request for one working server's info within a cluster: formatMessage writes the
 * cluster UUID followed by the server UUID into the request body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingServerInfoRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID serverId;

    public GetWorkingServerInfoRequest(UUID clusterId, UUID serverId)
    {
        this.clusterId = clusterId;
        this.serverId = serverId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_WORKING_SERVER_INFO_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // The two UUIDs are written back to back in this order and form the whole body; reversing
        // them would swap the ids the receiver reads.
        dataEncoder.encodeUuid(requestBody, this.clusterId);
        dataEncoder.encodeUuid(requestBody, this.serverId);
    }

}
