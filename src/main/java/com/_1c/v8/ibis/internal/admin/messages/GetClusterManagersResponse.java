/*
 * Decode-only reply listing a cluster's managers. parseMessage reads IClusterManagerInfo entries
 * through ServiceUtils.parseClusterManagerInfos and wraps the list, and getResult returns it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterManagersResponse implements IServiceMessage
{
	private final List<IClusterManagerInfo> result;
	
	public GetClusterManagersResponse(List<IClusterManagerInfo> result)
	{
		this.result = result;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGERS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// Writing is not supported, so formatMessage throws UnsupportedOperationException on every
		// call.
		throw new UnsupportedOperationException();
	}
	
	public List<IClusterManagerInfo> getResult()
	{
		// Returns the constructor's list instance, not a copy.
		return result;
	}

	public static GetClusterManagersResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{
		// This list reader is the plural counterpart of the single-entry parseClusterManagerInfo
		// used by GetClusterManagerInfoResponse. Errors propagate as ServiceWireCodecException.
		List<IClusterManagerInfo> result = ServiceUtils.parseClusterManagerInfos(readBuf, decoder);
		return new GetClusterManagersResponse(result);
	}	
}
