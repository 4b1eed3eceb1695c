/*
 * Holds one working process's info decoded from a reply of type GET_WORKING_PROCESS_INFO_RESPONSE.
 * parseMessage delegates reading the body to ServiceUtils.parseWorkingProcessInfo and wraps the
 * result, which getResult then returns. The type is decode-only, and its formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingProcessInfoResponse implements IServiceMessage
{
    private final IWorkingProcessInfo result;

    public GetWorkingProcessInfoResponse(IWorkingProcessInfo result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_WORKING_PROCESS_INFO_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer responseBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // Encoding is not supported for this reply; every call throws
        // UnsupportedOperationException regardless of its arguments.
        throw new UnsupportedOperationException();
    }

    public IWorkingProcessInfo getResult()
    {
        return result;
    }

    public static GetWorkingProcessInfoResponse parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
            throws ServiceWireCodecException
    {
        // A ServiceWireCodecException from the parser passes straight to the caller; nothing is
        // caught or wrapped here.
        IWorkingProcessInfo result = ServiceUtils.parseWorkingProcessInfo(responseBody, dataDecoder);
        return new GetWorkingProcessInfoResponse(result);
    }
}
