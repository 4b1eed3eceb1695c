/*
 * Holds a single working server's info decoded from a GET_WORKING_SERVER_INFO_RESPONSE body.
 * parseMessage delegates reading to ServiceUtils.parseWorkingServerInfo and wraps the value for
 * getResult. The class supports decoding only, so formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingServerInfoResponse implements IServiceMessage
{
    private final IWorkingServerInfo result;

    public GetWorkingServerInfoResponse(IWorkingServerInfo result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_WORKING_SERVER_INFO_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer responseBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // Always refuses to encode; the arguments are never looked at.
        throw new UnsupportedOperationException();
    }

    public IWorkingServerInfo getResult()
    {
        return result;
    }

    public static GetWorkingServerInfoResponse parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
            throws ServiceWireCodecException
    {
        // The parser reads from the buffer the caller supplied, and a decode failure leaves this
        // method as a ServiceWireCodecException.
        IWorkingServerInfo result = ServiceUtils.parseWorkingServerInfo(responseBody, dataDecoder);
        return new GetWorkingServerInfoResponse(result);
    }
}
