/*
 * Request for one cluster manager's information, addressed by cluster and manager UUIDs.
 * formatMessage writes the two identifiers, and getType tags the message.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterManagerInfoRequest implements IServiceMessage
{	
	private final UUID clusterId;
	private final UUID managerId;
	
	public GetClusterManagerInfoRequest(UUID clusterId, UUID managerId)
	{
		this.clusterId = clusterId;
		this.managerId = managerId;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGER_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// The cluster UUID comes first and the manager UUID second. Both are UUIDs, so swapping
		// them would still encode but would send each identifier in the other's slot.
		encoder.encodeUuid(writeBuf, clusterId);
		encoder.encodeUuid(writeBuf, managerId);
	}

}
