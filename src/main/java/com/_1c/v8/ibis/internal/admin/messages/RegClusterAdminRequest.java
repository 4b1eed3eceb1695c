/*
 * Builds the request that registers a cluster administrator: formatMessage writes the cluster UUID
 * and then the user info through ServiceUtils.formatRegUserInfo.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegClusterAdminRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final IRegUserInfo user;
    
    public RegClusterAdminRequest(UUID clusterId, IRegUserInfo user)
    {
        this.clusterId = clusterId;
        this.user = user;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.REG_CLUSTER_ADMIN_REQUEST;
    }
    
    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // The cluster UUID must come before the user fields. The agent admin request uses the same
        // user serializer but writes no UUID before it.
        dataEncoder.encodeUuid(requestBody, this.clusterId);

        ServiceUtils.formatRegUserInfo(requestBody, dataEncoder, this.user);
    }
}
