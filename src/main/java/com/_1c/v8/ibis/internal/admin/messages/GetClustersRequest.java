/*
 * Request for the list of clusters. It has no fields, so its encoded body is empty and only its
 * message type identifies it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClustersRequest
    implements IServiceMessage
{

    public MessageType getType()
    {
        return MessageType.GET_CLUSTERS_REQUEST;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        // do nothing for empty message
    }

}
