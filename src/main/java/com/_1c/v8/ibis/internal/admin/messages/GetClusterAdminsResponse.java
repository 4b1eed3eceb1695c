/*
 * Decode-only reply with a cluster's administrators. parseMessage reads the IRegUserInfo list
 * through ServiceUtils.parseRegUserInfos, the same reader the agent-admins reply uses, and
 * getResult returns it.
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

public final class GetClusterAdminsResponse implements IServiceMessage
{
	private final List<IRegUserInfo> result;
	
	public GetClusterAdminsResponse(List<IRegUserInfo> result)
	{
		this.result = result;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_ADMINS_RESPONSE;
	}
	
	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// Encoding is not supported, so every formatMessage call throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
		
	}
	
	public List<IRegUserInfo> getResult()
	{
		// Returns the list given to the constructor, not a copy.
		return result;
	}	
	
	public static GetClusterAdminsResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{	
		// Codec errors propagate before the response is created.
		List<IRegUserInfo> result = ServiceUtils.parseRegUserInfos(readBuf, decoder);
		return new GetClusterAdminsResponse(result);
	}	
}
