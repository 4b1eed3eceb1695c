/*
 * Pairs a cluster UUID with an ISecurityProfileExternalModule for a CREATE_EXTERNAL_MODULE_REQUEST
 * message. The UUID is encoded directly, and the module's fields are written by
 * ServiceUtils.formatSecurityProfileExternalModule.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateExternalModuleRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * The module is kept by reference, so what gets serialized is its state at the moment
	 * formatMessage is called.
	 */
	private final ISecurityProfileExternalModule module;

	public CreateExternalModuleRequest(UUID clusterId, ISecurityProfileExternalModule module)
	{
		super();
		this.clusterId = clusterId;
		this.module = module;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_EXTERNAL_MODULE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The module body follows the cluster UUID, and the version argument is dropped before the
		// ServiceUtils call.
		ServiceUtils.formatSecurityProfileExternalModule(b, encoder, module);
	}

}
