/*
 * Carries a name and a password and writes them as two encoded strings for an
 * AUTHENTICATE_AGENT_REQUEST message. Unlike AuthenticateRequest, it sends no cluster UUID.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

public final class AuthenticateAgentRequest implements IServiceMessage
{
	private final String name;
	private final String password;

	public AuthenticateAgentRequest(String name, String password)
	{
		super();
		this.name = name;
		this.password = password;
	}
	
	public MessageType getType()
	{
		return MessageType.AUTHENTICATE_AGENT_REQUEST;
	}
	
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int version)
	{
		// Name goes before password, and the version argument is ignored; swapped constructor
		// arguments would still encode without error.
		encoder.encodeString(buf, this.name);
		encoder.encodeString(buf, this.password);
	}
}
