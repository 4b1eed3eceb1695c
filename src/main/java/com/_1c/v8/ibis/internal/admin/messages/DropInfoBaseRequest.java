/*
 * Serializes two UUIDs, a cluster and an infobase, plus an integer mode as a DROP_INFOBASE_REQUEST
 * message.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DropInfoBaseRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID infobaseId;
	private final int mode;
	/**
	 * clusterId and infobaseId are both UUID, so passing them swapped still encodes but sends each
	 * id in the other's place.
	 */
	public DropInfoBaseRequest(UUID clusterId, UUID infobaseId, int mode)
	{
		super();
		this.clusterId = clusterId;
		this.infobaseId = infobaseId;
		this.mode = mode;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.DROP_INFOBASE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		encoder.encodeUuid(b, this.infobaseId);
		// mode is written last, as given with no range check, and version does not change the
		// layout.
		encoder.encodeInt(b, this.mode);
	}
}
