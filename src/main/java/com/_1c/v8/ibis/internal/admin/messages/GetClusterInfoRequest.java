/*
 * Request for information about one cluster. formatMessage writes only the cluster UUID, and
 * getType identifies the message as GET_CLUSTER_INFO_REQUEST.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterInfoRequest implements IServiceMessage
{

	private final UUID clusterId;
	
	public GetClusterInfoRequest(UUID clusterId)
	{
		this.clusterId = clusterId;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// The version argument is ignored, so every protocol version gets this one-UUID payload.
		encoder.encodeUuid(writeBuf, clusterId);
	}

}
