/*
 * Request for the external modules registered under the profile named by spName in a given
 * cluster. formatMessage writes the cluster UUID followed by spName as a string, the same body
 * layout that GetComClassesRequest uses. Only the message type tells the two requests apart on the
 * wire.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetExternalModulesRequest
    implements IServiceMessage
{

    private final UUID clusterId;
    private final String spName;

    /**
     * Constructor.
     * 
     * @param clusterId cluster id
     * @param spName SP name
     */
    public GetExternalModulesRequest(UUID clusterId, String spName)
    {
        super();
        this.clusterId = clusterId;
        this.spName = spName;
    }

    public MessageType getType()
    {
        return MessageType.GET_EXTERNAL_MODULES_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeString(buffer, spName);
    }

}
