/*
 * Pairs a cluster UUID with an ISecurityProfileCOMClass for a CREATE_COM_CLASS_REQUEST message.
 * formatMessage writes the UUID and then lets ServiceUtils.formatSecurityProfileCOMClass lay out
 * the class description.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateComClassRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * This is a stored reference, not a copy, so its fields are read at formatting time.
	 */
	private final ISecurityProfileCOMClass comClass;
	
	public CreateComClassRequest(UUID clusterId, ISecurityProfileCOMClass comClass)
	{
		super();
		this.clusterId = clusterId;
		this.comClass = comClass;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_COM_CLASS_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The COM class body must come after the UUID, and version does not reach ServiceUtils, so
		// this layout does not change with it.
		ServiceUtils.formatSecurityProfileCOMClass(b, encoder, comClass);
	}
	
}
