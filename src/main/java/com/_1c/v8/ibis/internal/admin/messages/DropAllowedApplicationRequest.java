/*
 * Serializes a cluster UUID and two strings, spName and name, as a
 * DROP_ALLOWED_APPLICATION_REQUEST message. This class is not final, unlike most of its siblings.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class DropAllowedApplicationRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	private final String name;

	/**
	 * Both strings are plain String parameters, so a swap is not caught by the compiler; pass
	 * spName before name.
	 */
	public DropAllowedApplicationRequest(UUID clusterId, String spName, String name)
	{
		super();
		this.clusterId = clusterId;
		this.spName = spName;
		this.name = name;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_ALLOWED_APPLICATION_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// The UUID comes first, then spName, then name; the version argument is ignored.
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeString(b, this.spName);
		encoder.encodeString(b, this.name);
	}

}
