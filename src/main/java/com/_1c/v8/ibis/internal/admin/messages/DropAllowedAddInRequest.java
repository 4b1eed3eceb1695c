/*
 * Serializes a cluster UUID and two strings, spName and name, as a DROP_ALLOWED_ADDIN_REQUEST
 * message. Unlike the create request, it sends only these two strings, not a full add-in object.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DropAllowedAddInRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	private final String name;

	/**
	 * spName and name share a type, so swapped arguments compile and encode; callers must keep
	 * this order.
	 */
	public DropAllowedAddInRequest(UUID clusterId, String spName, String name)
	{
		super();
		this.clusterId = clusterId;
		this.spName = spName;
		this.name = name;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_ALLOWED_ADDIN_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// The order is UUID, then spName, then name, and version has no effect.
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeString(b, this.spName);
		encoder.encodeString(b, this.name);
	}

}
