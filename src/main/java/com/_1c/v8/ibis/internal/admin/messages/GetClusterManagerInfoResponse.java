/*
 * Decode-only reply carrying one IClusterManagerInfo. parseMessage reads it with
 * ServiceUtils.parseClusterManagerInfo, and getResult returns the stored value.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterManagerInfoResponse implements IServiceMessage
{

	private final IClusterManagerInfo result;

	public GetClusterManagerInfoResponse(IClusterManagerInfo result)
	{
		this.result = result;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGER_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// Encoding is unsupported, so formatMessage always throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
	
	public IClusterManagerInfo getResult()
	{
		// Returns the object supplied at construction, unchanged.
		return result;
	}	
	
	public static GetClusterManagerInfoResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{			
		// Reads a single manager entry, unlike GetClusterManagersResponse, which reads a list.
		// Codec failures propagate as ServiceWireCodecException.
		IClusterManagerInfo result = ServiceUtils.parseClusterManagerInfo(readBuf, decoder);
		return new  GetClusterManagerInfoResponse(result);
	}	
}
