/*
 * Pairs a cluster UUID with an ISecurityProfileApplication for a
 * CREATE_ALLOWED_APPLICATION_REQUEST message. The UUID is encoded here, and the application's
 * fields are written by ServiceUtils.formatSecurityProfileApplication.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateAllowedApplicationRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * The application object is held by reference, so any change made to it before formatMessage
	 * runs shows up in the bytes written.
	 */
	private final ISecurityProfileApplication app;

	public CreateAllowedApplicationRequest(UUID clusterId, ISecurityProfileApplication app)
	{
		super();
		this.clusterId = clusterId;
		this.app = app;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_ALLOWED_APPLICATION_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The application body follows the cluster UUID in the buffer, and the version argument is
		// not forwarded.
		ServiceUtils.formatSecurityProfileApplication(b, encoder, app);
	}

}
