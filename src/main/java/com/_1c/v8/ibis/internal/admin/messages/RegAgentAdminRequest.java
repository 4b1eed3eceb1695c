/*
 * Builds the request that registers an agent administrator; the body is only the user info,
 * serialized by ServiceUtils.formatRegUserInfo.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegAgentAdminRequest implements IServiceMessage
{
    private final IRegUserInfo user;
    
    public RegAgentAdminRequest(IRegUserInfo user)
    {
        this.user = user;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.REG_AGENT_ADMIN_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // No cluster UUID comes before the user info here, unlike in RegClusterAdminRequest, so
        // the body starts directly with the user fields.
        ServiceUtils.formatRegUserInfo(requestBody, dataEncoder, this.user);
    }
}
