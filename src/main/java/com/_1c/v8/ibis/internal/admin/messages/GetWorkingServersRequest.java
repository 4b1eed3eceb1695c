/*
 * Builds the request for the list of working servers in one cluster; formatMessage writes the
 * cluster UUID as the entire body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingServersRequest implements IServiceMessage
{
	private final UUID clusterId;

	public GetWorkingServersRequest(UUID clusterId)
	{
		// Stored without a null check; the value is passed to the encoder untouched.
		this.clusterId = clusterId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_SERVERS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
	{
		dataEncoder.encodeUuid(requestBody, this.clusterId);
	}

}
