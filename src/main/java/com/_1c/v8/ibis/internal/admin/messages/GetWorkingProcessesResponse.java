/*
 * Wraps the list of working process infos decoded from a GET_WORKING_PROCESSES_RESPONSE body.
 * parseMessage lets ServiceUtils.parseWorkingProcessInfos read the whole list and stores it, and
 * getResult hands back that same list. The message can only be decoded, and its formatMessage
 * always throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingProcessesResponse implements IServiceMessage
{
	private final List<IWorkingProcessInfo> result;

	public GetWorkingProcessesResponse(List<IWorkingProcessInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_PROCESSES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer responseBody, IServiceWireEncoder dataEncoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the stored list reference itself, not a copy.
	 */
	public List<IWorkingProcessInfo> getResult()
	{
		return result;
	}

    public static GetWorkingProcessesResponse parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
        throws ServiceWireCodecException
    {
        // Errors in the body surface as a ServiceWireCodecException from the parser and are not
        // handled here.
        List<IWorkingProcessInfo> result = ServiceUtils.parseWorkingProcessInfos(responseBody, dataDecoder);
        return new GetWorkingProcessesResponse(result);
    }

}
