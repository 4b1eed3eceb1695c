/*
 * Serializes a cluster UUID followed by a name and a password as an AUTHENTICATE_REQUEST message.
 * It writes the same two strings as AuthenticateAgentRequest but puts a cluster UUID in front of
 * them.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class AuthenticateRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String name;
	private final String password;

	/**
	 * name and password share a type, so a swapped pair compiles and encodes silently; keep the
	 * argument order.
	 */
	public AuthenticateRequest(UUID clusterId, String name, String password)
	{
		super();
		this.clusterId = clusterId;
		this.name = name;
		this.password = password;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.AUTHENTICATE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int version)
	{
		// The order is UUID, name, password, and it does not vary with version.
		encoder.encodeUuid(buf, this.clusterId);
		encoder.encodeString(buf, this.name);
		encoder.encodeString(buf, this.password);
	}
}
