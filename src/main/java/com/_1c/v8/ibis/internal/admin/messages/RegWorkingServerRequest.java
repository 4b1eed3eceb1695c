/*
 * Builds the request that registers a working server in a cluster; the body is the cluster UUID
 * followed by the server info written by ServiceUtils.formatWorkingServerInfo.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegWorkingServerRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final IWorkingServerInfo info;
    
    public RegWorkingServerRequest(UUID clusterId, IWorkingServerInfo info)
    {
        this.clusterId = clusterId;
        this.info = info;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.REG_WORKING_SERVER_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // The UUID must be written before the server info, because the info serializer writes into
        // the same buffer after it and this order fixes the layout.
        dataEncoder.encodeUuid(requestBody, this.clusterId);

        ServiceUtils.formatWorkingServerInfo(requestBody, dataEncoder, this.info);
    }
}
