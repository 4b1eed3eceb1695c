/*
 * Request for short connection descriptions, scoped by cluster and infobase. The body is the
 * cluster UUID followed by the infobase UUID. This matches the two-UUID layout of
 * GetConnectionInfoShortRequest, so only the message type tells the receiver what the second UUID
 * means.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseConnectionsShortRequest
    implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID infobaseId;

    public GetInfoBaseConnectionsShortRequest(UUID clusterId, UUID infobaseId)
    {
        super();
        this.clusterId = clusterId;
        this.infobaseId = infobaseId;
    }

    public MessageType getType()
    {
        return MessageType.GET_INFOBASE_CONNECTIONS_SHORT_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeUuid(buffer, infobaseId);
    }

}
