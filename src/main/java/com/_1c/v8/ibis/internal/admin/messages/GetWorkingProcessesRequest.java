/*
 * Builds the request for the working-process list of one cluster; its whole body is the cluster
 * UUID, written by formatMessage through the wire encoder.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingProcessesRequest implements IServiceMessage
{
	private final UUID clusterId;

	public GetWorkingProcessesRequest(UUID clusterId)
	{
		this.clusterId = clusterId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_PROCESSES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
	{
		// No null check is made; a null clusterId is handed to the encoder as is.
		dataEncoder.encodeUuid(requestBody, this.clusterId);
	}

}
