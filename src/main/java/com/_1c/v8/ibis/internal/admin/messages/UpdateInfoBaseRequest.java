/*
 * Builds the UPDATE_INFOBASE_REQUEST message: formatMessage writes the cluster UUID, then passes
 * the same buffer and encoder to ServiceUtils.formatInfoBaseInfo for the infobase description.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UpdateInfoBaseRequest implements IServiceMessage {
	private final UUID clusterId;
	/**
	 * Full infobase description; ServiceUtils decides how it is laid out on the wire, not this
	 * class.
	 */
	private final IInfoBaseInfo info;

	public UpdateInfoBaseRequest(UUID clusterId, IInfoBaseInfo info) {
		this.clusterId = clusterId;
		this.info = info;
	}

	public MessageType getType() {
		return MessageType.UPDATE_INFOBASE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		ServiceUtils.formatInfoBaseInfo(out, encoder, info);
	}
}
