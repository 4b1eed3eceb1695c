/*
 * Builds the cluster registration request; the whole body is the cluster info, serialized by
 * ServiceUtils.formatClusterInfo.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegClusterRequest implements IServiceMessage
{
    private final IClusterInfo info;
    
    public RegClusterRequest(IClusterInfo info)
    {
        this.info = info;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.REG_CLUSTER_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // Unlike most requests in this package, the body has no leading cluster UUID and starts
        // with the cluster info fields.
        ServiceUtils.formatClusterInfo(requestBody, dataEncoder, this.info);
    }
}
