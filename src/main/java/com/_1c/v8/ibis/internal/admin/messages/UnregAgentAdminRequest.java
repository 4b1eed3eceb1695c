/*
 * Encodes a request that carries only a name: formatMessage writes that single string and does not
 * read the supported protocol version, so the bytes are the same for every version.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UnregAgentAdminRequest implements IServiceMessage {
	private final String name;

	public UnregAgentAdminRequest(String name) {
		this.name = name;
	}

	public MessageType getType() {
		return MessageType.UNREG_AGENT_ADMIN_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeString(out, name);
	}
}
