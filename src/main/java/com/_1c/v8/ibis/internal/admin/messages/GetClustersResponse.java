/*
 * Decoded reply to a cluster-list request, holding the cluster descriptions that
 * ServiceUtils.parseClusterInfos reads from the buffer. The static parseMessage builds an instance
 * from the wire, and formatMessage throws because the message is decode-only.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClustersResponse
    implements IServiceMessage
{
    /**
     * Unlike the neighbouring response types, this field is not final, though nothing in the class
     * reassigns it after construction.
     */
    private List<IClusterInfo> result;

    public GetClustersResponse(List<IClusterInfo> result)
    {
        super();
        this.result = result;
    }

    public MessageType getType()
    {
        return MessageType.GET_CLUSTERS_RESPONSE;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        throw new UnsupportedOperationException();
    }

    public List<IClusterInfo> getResult()
    {
        return result;
    }

    public static GetClustersResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException
    {
        List<IClusterInfo> result = ServiceUtils.parseClusterInfos(buffer, decoder);
        return new GetClustersResponse(result);
    }
}
