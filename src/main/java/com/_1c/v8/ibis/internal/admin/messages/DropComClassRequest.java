/*
 * Serializes a cluster UUID followed by the strings spName and name as a DROP_COM_CLASS_REQUEST
 * message, so only these two strings are sent, not a COM class description.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DropComClassRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	private final String name;
	
	/**
	 * spName and name have the same type, so the compiler cannot catch them being swapped; keep
	 * this argument order.
	 */
	public DropComClassRequest(UUID clusterId, String spName, String name)
	{
		super();
		this.clusterId = clusterId;
		this.spName = spName;
		this.name = name;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.DROP_COM_CLASS_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// The order is UUID, spName, name, the same for every version.
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeString(b, this.spName);
		encoder.encodeString(b, this.name);
	}

}
