/*
 * Decode-only reply holding the agent administrators. The static parseMessage reads a list of
 * IRegUserInfo from the buffer through ServiceUtils and wraps it, and getResult hands that list
 * back.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAgentAdminsResponse implements IServiceMessage
{
	private final List<IRegUserInfo> result;
	
	public GetAgentAdminsResponse(List<IRegUserInfo> result)
	{
		this.result = result;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_AGENT_ADMINS_RESPONSE;
	}	

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
	// Encoding is not supported, so this reply can be built by parseMessage or the constructor but
	// never written; every call throws UnsupportedOperationException.
	throw new UnsupportedOperationException();
		
	}
	
	public List<IRegUserInfo> getResult()
	{
		// Returns the same list instance the constructor received, not a copy.
		return result;
	}	
	
	public static GetAgentAdminsResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{
		List<IRegUserInfo> result = ServiceUtils.parseRegUserInfos(readBuf, decoder);
		return new GetAgentAdminsResponse(result);
	}	
}
