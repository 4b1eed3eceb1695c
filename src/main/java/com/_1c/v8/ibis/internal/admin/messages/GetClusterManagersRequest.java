/*
 * Request for the list of managers in one cluster. formatMessage encodes only the cluster UUID,
 * and the version argument plays no part.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterManagersRequest implements IServiceMessage
{
	private final UUID clusterId;
	
	public GetClusterManagersRequest(UUID clusterId)
	{
		this.clusterId = clusterId;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGERS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// This single UUID is the entire payload.
		encoder.encodeUuid(writeBuf, clusterId);
		
	}
}
