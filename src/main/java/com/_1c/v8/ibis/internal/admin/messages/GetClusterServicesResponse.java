/*
 * Decodes the reply to a cluster-services request into a list of service descriptions that callers
 * read through getResult. The static parseMessage hands the buffer and decoder to
 * ServiceUtils.parseClusterServiceInfos and wraps the list that comes back. The type supports
 * decoding only, so formatMessage throws instead of encoding.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterServicesResponse
    implements IServiceMessage
{
    /**
     * Holds the list exactly as the parser returned it; the constructor stores the reference
     * directly without wrapping or copying it.
     */
    private final List<IClusterServiceInfo> result;

    public GetClusterServicesResponse(List<IClusterServiceInfo> result)
    {
        super();
        this.result = result;
    }

    public MessageType getType()
    {
        return MessageType.GET_CLUSTER_SERVICES_RESPONSE;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        // Throws on every call, because this type offers decoding only.
        throw new UnsupportedOperationException();
    }

    public List<IClusterServiceInfo> getResult()
    {
        return result;
    }

    public static GetClusterServicesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException
    {
        List<IClusterServiceInfo> result = ServiceUtils.parseClusterServiceInfos(buffer, decoder);
        return new GetClusterServicesResponse(result);
    }
}
