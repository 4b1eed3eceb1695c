/*
 * Builds the outgoing request to drop a virtual directory identified by a cluster, spName and an
 * alias. getType tags the message, and formatMessage writes the three fields to the buffer.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class DropVirtualDirectoryRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	private final String alias;

	public DropVirtualDirectoryRequest(UUID clusterId, String spName, String alias)
	{
		this.clusterId = clusterId;
		this.spName = spName;
		this.alias = alias;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.DROP_VIRTUAL_DIRECTORY_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{	
		// The payload is a UUID followed by two strings, in that order. The version argument is
		// not consulted.
		encoder.encodeUuid(writeBuf, clusterId);
		encoder.encodeString(writeBuf, spName);
		encoder.encodeString(writeBuf, alias);		
	}
}
