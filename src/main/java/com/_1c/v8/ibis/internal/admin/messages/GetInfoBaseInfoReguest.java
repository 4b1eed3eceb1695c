/*
 * Request for the information of one infobase in a cluster. formatMessage writes the cluster UUID
 * and then the infobase UUID. GetInfoBaseConnectionsShortRequest uses the same two-UUID body, so
 * only the message type GET_INFOBASE_INFO_REQUEST tells the receiver which operation is meant.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseInfoReguest
    implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID infobaseId;

    public GetInfoBaseInfoReguest(UUID clusterId, UUID infobaseId)
    {
        super();
        this.clusterId = clusterId;
        this.infobaseId = infobaseId;
    }

    public MessageType getType()
    {
        return MessageType.GET_INFOBASE_INFO_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeUuid(buffer, infobaseId);
    }

}
