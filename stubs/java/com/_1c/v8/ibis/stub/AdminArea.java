package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Authentication and the administrators of the agent and of each cluster.
 */
final class AdminArea extends AgentArea {

	AdminArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		switch (type) {
		case AUTHENTICATE_AGENT_REQUEST:
			codec.decodeString(in);
			codec.decodeString(in);
			return true;
		default:
			return false;
		}
	}
}
