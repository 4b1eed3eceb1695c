/*
 * Request for the object locks of one connection in a cluster. The body is two UUIDs written in
 * field order, cluster then connection. The constructor takes them in that same order, and because
 * both are UUIDs, a swapped call still compiles.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetConnectionLocksRequest
    implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID connectionId;

    public GetConnectionLocksRequest(UUID clusterId, UUID connectionId)
    {
        super();
        this.clusterId = clusterId;
        this.connectionId = connectionId;
    }

    public MessageType getType()
    {
        return MessageType.GET_CONNECTION_LOCKS_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeUuid(buffer, connectionId);
    }

}
