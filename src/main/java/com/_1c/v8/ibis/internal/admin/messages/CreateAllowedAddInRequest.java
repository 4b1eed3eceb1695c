/*
 * Pairs a cluster UUID with an ISecurityProfileAddIn for a CREATE_ALLOWED_ADDIN_REQUEST message.
 * formatMessage encodes the UUID itself and leaves the layout of the add-in's own fields to
 * ServiceUtils.formatSecurityProfileAddIn.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateAllowedAddInRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * Only the reference is stored, so the add-in's state is read when formatMessage runs, not
	 * when the request is built.
	 */
	private final ISecurityProfileAddIn addIn;

	public CreateAllowedAddInRequest(UUID clusterId, ISecurityProfileAddIn addIn)
	{
		super();
		this.clusterId = clusterId;
		this.addIn = addIn;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_ALLOWED_ADDIN_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The UUID has to be written before the add-in body; version is not passed to
		// ServiceUtils.
		ServiceUtils.formatSecurityProfileAddIn(b, encoder, addIn);
	}
}
