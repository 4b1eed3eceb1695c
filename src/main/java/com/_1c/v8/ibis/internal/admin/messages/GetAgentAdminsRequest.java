/*
 * Request for the agent's administrators that carries no payload: only getType identifies it, and
 * formatMessage writes nothing for any version.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAgentAdminsRequest implements IServiceMessage
{
	@Override
	public MessageType getType()
	{
		return MessageType.GET_AGENT_ADMINS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// no content needed
	}
	
}
