/*
 * Serializes a cluster UUID and the strings spName and name as a DROP_INTERNET_RESOURCE_REQUEST
 * message. It carries only these two strings, not the resource object used by the create request.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DropInternetResourceRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	private final String name;

	/**
	 * spName and name have the same type, so the compiler cannot catch a swap; keep spName first.
	 */
	public DropInternetResourceRequest(UUID clusterId, String spName, String name)
	{
		super();
		this.clusterId = clusterId;
		this.spName = spName;
		this.name = name;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_INTERNET_RESOURCE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// The order is UUID, spName, name, and the version argument is unused.
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeString(b, this.spName);
		encoder.encodeString(b, this.name);
	}

}
