/*
 * Builds the TERMINATE_SESSION_REQUEST message: formatMessage writes the cluster UUID, then the
 * session UUID, then the message string, in that fixed order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class TerminateSessionRequest implements IServiceMessage {
	private final UUID clusterId;
	private final UUID sid;
	/**
	 * Text sent with the termination; the two-argument constructor sets it to an empty string, so
	 * that constructor never leaves it null.
	 */
	private final String message;

	public TerminateSessionRequest(UUID clusterId, UUID sid, String message) {
		this.clusterId = clusterId;
		this.sid = sid;
		this.message = message;
	}

	public TerminateSessionRequest(UUID clusterId, UUID sid) {
		this.clusterId = clusterId;
		this.sid = sid;
		this.message = ""; //$NON-NLS-1$
	}

	public MessageType getType() {
		return MessageType.TERMINATE_SESSION_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		encoder.encodeUuid(out, sid);
		encoder.encodeString(out, message);
	}
}
