/*
 * Decoded reply listing full connection descriptions. It is the only response here whose
 * parseMessage takes majorVersion, which it passes on to
 * ServiceUtils.parseInfoBaseConnectionInfos. The decoded result therefore depends on the major
 * version the caller supplies, not only on the bytes in the buffer.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseConnectionsResponse
    implements IServiceMessage
{
    private final List<IInfoBaseConnectionInfo> result;

    public GetInfoBaseConnectionsResponse(List<IInfoBaseConnectionInfo> result)
    {
        super();
        this.result = result;
    }

    public MessageType getType()
    {
        return MessageType.GET_INFOBASE_CONNECTIONS_RESPONSE;
    }

    /**
     * Throws regardless of majorVersion, because this type decodes the reply and never encodes it.
     */
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        throw new UnsupportedOperationException();
    }

    public List<IInfoBaseConnectionInfo> getResult()
    {
        return result;
    }

    public static GetInfoBaseConnectionsResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder,
            int majorVersion)
        throws ServiceWireCodecException
    {
        List<IInfoBaseConnectionInfo> result = ServiceUtils.parseInfoBaseConnectionInfos(buffer, decoder, majorVersion);
        return new GetInfoBaseConnectionsResponse(result);
    }

}
