package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * One group of the requests that the stand-in agent answers, with the state that they keep.
 */
abstract class AgentArea {

	protected final AgentState state;
	protected final ServiceWireCodec codec = new ServiceWireCodec();

	protected AgentArea(AgentState state) {
		this.state = state;
	}

	/**
	 * Answers a request of this area: reads its body from in, in the order that the request class
	 * writes it, and writes the reply to out, its type first. An operation with no result writes
	 * nothing.
	 * 
	 * @param version the version agreed on the connection, 3 to 6
	 * @return false when the type is not one of this area's
	 * @throws AgentError for a request that the agent refuses
	 */
	abstract boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException;

	/**
	 * Takes a seed line of this area's kinds into the state.
	 * 
	 * @return false when the kind is not one of this area's
	 */
	boolean seed(SeedLine line) {
		return false;
	}

	protected void reply(ChannelBuffer out, MessageType type) {
		codec.encodeByte(out, type.raw());
	}
}
