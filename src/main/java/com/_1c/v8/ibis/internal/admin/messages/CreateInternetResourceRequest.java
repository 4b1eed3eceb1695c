/*
 * Pairs a cluster UUID with an ISecurityProfileInternetResource for a
 * CREATE_INTERNET_RESOURCE_REQUEST message. formatMessage encodes the UUID and then lets
 * ServiceUtils.formatSecurityProfileInternetResource write the resource's fields.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateInternetResourceRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * The resource is stored by reference, so its contents are taken when formatMessage runs, not
	 * when the request is built.
	 */
	private final ISecurityProfileInternetResource resource;

	public CreateInternetResourceRequest(UUID clusterId, ISecurityProfileInternetResource resource)
	{
		super();
		this.clusterId = clusterId;
		this.resource = resource;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_INTERNET_RESOURCE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The resource body must follow the cluster UUID, and the version argument is not passed
		// on.
		ServiceUtils.formatSecurityProfileInternetResource(b, encoder, resource);
	}

}
