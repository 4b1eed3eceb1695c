/*
 * Request identified by three UUIDs: cluster, process and infobase. formatMessage writes them in
 * that fixed order. All three share one type, so the constructor arguments must be in matching
 * order, or the wrong identifiers are sent without any compile error.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseConnectionsRequest
    implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID processId;
    private final UUID infobaseId;

    public GetInfoBaseConnectionsRequest(UUID clusterId, UUID processId, UUID infobaseId)
    {
        super();
        this.clusterId = clusterId;
        this.processId = processId;
        this.infobaseId = infobaseId;
    }

    public MessageType getType()
    {
        return MessageType.GET_INFOBASE_CONNECTIONS_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeUuid(buffer, processId);
        encoder.encodeUuid(buffer, infobaseId);
    }

}
