/*
 * Serializes a working process UUID and two strings, name and pwd, as an
 * ADD_AUTHENTICATION_REQUEST message. The object is immutable, and formatMessage writes the three
 * fields into the caller's buffer.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class AddAuthenticationRequest implements IServiceMessage
{
	private final UUID workingProcessId;

	private final String name;
	private final String pwd;
	/**
	 * name and pwd are both String, so the compiler will accept them swapped; callers must pass
	 * them in this order.
	 */
	public AddAuthenticationRequest(UUID workingProcessId, String name, String pwd)
	{
		super();
		this.workingProcessId = workingProcessId;
		this.name = name;
		this.pwd = pwd;
	}
	@Override
	public MessageType getType()
	{
		return MessageType.ADD_AUTHENTICATION_REQUEST;
	}
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// The order is UUID, then name, then pwd, and the version argument is not read, so every
		// version gets the same layout.
		encoder.encodeUuid(b, workingProcessId);
		encoder.encodeString(b, name);
		encoder.encodeString(b, pwd);
		
	}

}
