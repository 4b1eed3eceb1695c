package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Infobases and their connections.
 */
final class InfoBaseArea extends AgentArea {

	InfoBaseArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		return false;
	}
}
