/*
 * Serializes a cluster UUID, an IInfoBaseInfo description and an integer mode as a
 * CREATE_INFOBASE_REQUEST message. The infobase fields are laid out by
 * ServiceUtils.formatInfoBaseInfo and sit between the two values this class encodes itself.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateInfoBaseRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final IInfoBaseInfo infoBase;
	/**
	 * mode is encoded as given, with no range check.
	 */
	private final int mode;
	public CreateInfoBaseRequest(UUID clusterId, IInfoBaseInfo infoBase, int mode)
	{
		super();
		this.clusterId = clusterId;
		this.infoBase = infoBase;
		this.mode = mode;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_INFOBASE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		// The order is fixed: UUID, then the infobase body, then mode. Moving the mode write would
		// change where the integer lands, and version plays no part.
		encoder.encodeUuid(b, this.clusterId);
		ServiceUtils.formatInfoBaseInfo(b, encoder, infoBase);
		encoder.encodeInt(b, this.mode);
	}
}
