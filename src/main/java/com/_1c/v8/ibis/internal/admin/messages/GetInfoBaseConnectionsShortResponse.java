/*
 * Decoded reply with a list of short connection descriptions for an infobase. parseMessage uses
 * ServiceUtils.parseInfoBaseConnectionShorts, the same parser as GetConnectionsShortResponse, so a
 * change to that parser affects both replies. getResult returns the parsed list as held, and
 * formatMessage throws because this type is decode-only.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseConnectionsShortResponse
    implements IServiceMessage
{
    /**
     * Final reference set once in the constructor; no method in the class replaces it afterwards.
     */
    private final List<IInfoBaseConnectionShort> result;

    public GetInfoBaseConnectionsShortResponse(List<IInfoBaseConnectionShort> result)
    {
        super();
        this.result = result;
    }

    public MessageType getType()
    {
        return MessageType.GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        throw new UnsupportedOperationException();
    }

    public List<IInfoBaseConnectionShort> getResult()
    {
        return result;
    }

    public static GetInfoBaseConnectionsShortResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException
    {
        List<IInfoBaseConnectionShort> result = ServiceUtils.parseInfoBaseConnectionShorts(buffer, decoder);
        return new GetInfoBaseConnectionsShortResponse(result);
    }

}
