/*
 * Request naming a cluster and a string spName; formatMessage writes the cluster UUID followed by
 * spName as an encoded string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetInternetResourcesRequest implements IServiceMessage {
	
	private final UUID clusterId;
	private final String spName;
	
	public GetInternetResourcesRequest(UUID clusterId, String spName) {
		this.clusterId = clusterId;
		this.spName = spName;		
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_INTERNET_RESOURCES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		encoder.encodeUuid(buffer, clusterId);
		// The string follows the UUID, so reordering the writes changes the body; protocolVersion
		// plays no part.
		encoder.encodeString(buffer, spName);
	}

}
