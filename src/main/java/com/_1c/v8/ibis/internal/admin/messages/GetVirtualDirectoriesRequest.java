/*
 * Request for virtual directories, identified by a cluster id and the string spName. formatMessage
 * writes the UUID first and the string after it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetVirtualDirectoriesRequest implements IServiceMessage
{

    private final UUID clusterId;
    private final String spName;

    public GetVirtualDirectoriesRequest(UUID clusterId, String spName)
    {
        this.clusterId = clusterId;
        this.spName = spName;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_VIRTUAL_DIRECTORIES_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        // The string comes after the UUID, and protocolVersion does not alter this layout.
        encoder.encodeString(buffer, spName);
    }

}
