/*
 * Request for the short description of one connection in a cluster. formatMessage writes two UUIDs
 * back to back, cluster first and connection second. Both arguments have the same type, so passing
 * them to the constructor in the wrong order compiles but names the wrong entity.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetConnectionInfoShortRequest
    implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID connectionId;

    public GetConnectionInfoShortRequest(UUID clusterId, UUID connectionId)
    {
        super();
        this.clusterId = clusterId;
        this.connectionId = connectionId;
    }

    public MessageType getType()
    {
        return MessageType.GET_CONNECTION_INFO_SHORT_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeUuid(buffer, connectionId);
    }

}
