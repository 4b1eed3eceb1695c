/*
 * Decoded reply holding a single short connection description, unlike the list-valued responses
 * beside it. parseMessage leaves the reading to ServiceUtils.parseInfoBaseConnectionShort and
 * wraps the resulting object. formatMessage throws because the type supports decoding only.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetConnectionInfoShortResponse
    implements IServiceMessage
{
    /**
     * Single decoded connection record, which getResult returns without copying.
     */
    private final IInfoBaseConnectionShort result;

    public GetConnectionInfoShortResponse(IInfoBaseConnectionShort result)
    {
        super();
        this.result = result;
    }

    public MessageType getType()
    {
        return MessageType.GET_CONNECTION_INFO_SHORT_RESPONSE;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        throw new UnsupportedOperationException();
    }

    public IInfoBaseConnectionShort getResult()
    {
        return result;
    }

    public static GetConnectionInfoShortResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException
    {
        // Reads one record, whereas GetConnectionsShortResponse reads a list of the same record
        // type through parseInfoBaseConnectionShorts.
        IInfoBaseConnectionShort result = ServiceUtils.parseInfoBaseConnectionShort(buffer, decoder);
        return new GetConnectionInfoShortResponse(result);
    }

}
