/*
 * Request for short connection descriptions, scoped by a single cluster UUID. That UUID is the
 * only field, so the encoded body is that one value.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetConnectionsShortRequest
    implements IServiceMessage
{
    private final UUID clusterId;

    public GetConnectionsShortRequest(UUID clusterId)
    {
        super();
        this.clusterId = clusterId;
    }

    public MessageType getType()
    {
        return MessageType.GET_CONNECTIONS_SHORT_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        // Unlike GetInfoBaseConnectionsShortRequest, no infobase UUID follows the cluster UUID.
        encoder.encodeUuid(buffer, clusterId);
    }

}
