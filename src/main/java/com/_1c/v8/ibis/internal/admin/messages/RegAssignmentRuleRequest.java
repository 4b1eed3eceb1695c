/*
 * Builds the request that registers an assignment rule for a working server in a cluster.
 * formatMessage writes the cluster UUID, then the server UUID, then the rule fields via
 * ServiceUtils.formatAssignmentRuleInfo, and finally the int position, in that order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegAssignmentRuleRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID serverId;
    private final IAssignmentRuleInfo info;
    /**
     * Sent exactly as given, with no range check here; what the value means is up to the receiver.
     */
    private final int position;
    
    public RegAssignmentRuleRequest(UUID clusterId, UUID serverId, IAssignmentRuleInfo info, int position)
    {
        this.clusterId = clusterId;
        this.serverId = serverId;
        this.info = info;
        this.position = position;
    }
    
    @Override
    public MessageType getType()
    {
        return MessageType.REG_ASSIGNMENT_RULE_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        dataEncoder.encodeUuid(requestBody, this.clusterId);
        dataEncoder.encodeUuid(requestBody, this.serverId);

        ServiceUtils.formatAssignmentRuleInfo(requestBody, dataEncoder, this.info);

        // The position follows the rule fields, so it must be written after
        // formatAssignmentRuleInfo returns; writing it earlier would shift every field after it.
        dataEncoder.encodeInt(requestBody, this.position);
    }
}
