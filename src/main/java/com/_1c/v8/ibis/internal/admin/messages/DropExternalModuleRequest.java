/*
 * Serializes a cluster UUID and the strings spName and name as a DROP_EXTERNAL_MODULE_REQUEST
 * message. Only these two strings are sent, not the full module description that the create
 * request carries.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DropExternalModuleRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	private final String name;

	/**
	 * Both strings are String, so a swapped pair compiles and encodes silently; callers must keep
	 * spName first.
	 */
	public DropExternalModuleRequest(UUID clusterId, String spName, String name)
	{
		super();
		this.clusterId = clusterId;
		this.spName = spName;
		this.name = name;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_EXTERNAL_MODULE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// Fields are written UUID, spName, name, and version is not read.
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeString(b, this.spName);
		encoder.encodeString(b, this.name);
	}

}
