/*
 * Wraps the working server list decoded from a GET_WORKING_SERVERS_RESPONSE body. parseMessage
 * lets ServiceUtils.parseWorkingServerInfos read the list and stores it, and getResult returns
 * that same list. Only decoding is supported, and formatMessage always throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingServersResponse implements IServiceMessage
{
	private final List<IWorkingServerInfo> result;

	public GetWorkingServersResponse(List<IWorkingServerInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_SERVERS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer responseBody, IServiceWireEncoder dataEncoder, int protocolVersion)
	{
		// This message can only be read, never written; any encode attempt fails with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<IWorkingServerInfo> getResult()
	{
		return result;
	}

    public static GetWorkingServersResponse parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
        throws ServiceWireCodecException
    {
        // Any ServiceWireCodecException raised while reading the list propagates unchanged, so no
        // partial response is created.
        List<IWorkingServerInfo> result = ServiceUtils.parseWorkingServerInfos(responseBody, dataDecoder);
        return new GetWorkingServersResponse(result);
    }

}
