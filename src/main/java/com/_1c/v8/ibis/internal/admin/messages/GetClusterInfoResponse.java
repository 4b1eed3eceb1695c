/*
 * Decode-only reply carrying one IClusterInfo. parseMessage reads it with
 * ServiceUtils.parseClusterInfo and wraps it, and getResult returns it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterInfoResponse implements IServiceMessage
{
	/**
	 * Assigned only by the constructor.
	 */
	private IClusterInfo result;
	
	public GetClusterInfoResponse(IClusterInfo result)
	{
		this.result = result;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// This message can only be decoded, so formatMessage throws UnsupportedOperationException
		// on every call.
		throw new UnsupportedOperationException();
	}
	
	public IClusterInfo getResult()
	{
		return result;
	}
	
	public static GetClusterInfoResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{			
		// A ServiceWireCodecException from the parse propagates, so no partly built response is
		// returned.
		IClusterInfo result = ServiceUtils.parseClusterInfo(readBuf, decoder);		
		return new GetClusterInfoResponse(result);
	}	
}
