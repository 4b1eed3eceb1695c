/*
 * Request for the COM classes registered under the profile named by spName in a given cluster.
 * formatMessage writes the cluster UUID and then spName as a string. That order is the body
 * layout, so swapping the two calls changes the bytes on the wire.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetComClassesRequest
        implements IServiceMessage
{

    private final UUID clusterId;
    private final String spName;

    /**
     * Constructor.
     * 
     * @param clusterId cluster identifier
     * @param spName SP name
     */
    public GetComClassesRequest(UUID clusterId, String spName)
    {
        super();
        this.clusterId = clusterId;
        this.spName = spName;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_COM_CLASSES_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeString(buffer, spName);
    }

}
