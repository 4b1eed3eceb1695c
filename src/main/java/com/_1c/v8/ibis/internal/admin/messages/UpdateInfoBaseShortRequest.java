/*
 * Builds the UPDATE_INFOBASE_SHORT_REQUEST message from a cluster UUID and a short infobase
 * description; formatMessage writes the UUID and then hands the same buffer and encoder to
 * ServiceUtils.formatInfoBaseInfoShort.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class UpdateInfoBaseShortRequest implements IServiceMessage {
	private final UUID clusterId;
	private final IInfoBaseInfoShort info;

	public UpdateInfoBaseShortRequest(UUID clusterId, IInfoBaseInfoShort info) {
		this.clusterId = clusterId;
		this.info = info;
	}

	public MessageType getType() {
		return MessageType.UPDATE_INFOBASE_SHORT_REQUEST;
	}

	/**
	 * The cluster UUID comes first and the description's fields follow it in the same buffer; the
	 * version argument is not passed on.
	 */
	@Override
	public void formatMessage(ChannelBuffer out, IServiceWireEncoder encoder, int max_supported_version) {
		encoder.encodeUuid(out, clusterId);
		ServiceUtils.formatInfoBaseInfoShort(out, encoder, info);
	}
}
