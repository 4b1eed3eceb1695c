/*
 * Pairs a cluster UUID with an ISecurityProfileVirtualDirectory for a
 * CREATE_VIRTUAL_DIRECTORY_REQUEST message. Unlike its sibling requests, this class is not final.
 * formatMessage encodes the UUID and then lets ServiceUtils.formatSecurityProfileVirtualDirectory
 * write the directory.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public class CreateVirtualDirectoryRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * The directory is held by reference and read only when the message is formatted.
	 */
	private final ISecurityProfileVirtualDirectory directory;

	public CreateVirtualDirectoryRequest(UUID clusterId, ISecurityProfileVirtualDirectory directory)
	{
		super();
		this.clusterId = clusterId;
		this.directory = directory;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_VIRTUAL_DIRECTORY_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The directory body follows the cluster UUID, and version is not forwarded to
		// ServiceUtils.
		ServiceUtils.formatSecurityProfileVirtualDirectory(b, encoder, directory);
	}

}
