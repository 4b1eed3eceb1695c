/*
 * Serializes a cluster UUID and a single string, spName, as a DROP_SECURITY_PROFILE_REQUEST
 * message, so it carries one string fewer than the other drop requests.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class DropSecurityProfileRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;
	
	public DropSecurityProfileRequest(UUID clusterId, String spName)
	{
		super();
		this.clusterId = clusterId;
		this.spName = spName;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.DROP_SECURITY_PROFILE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// spName follows the UUID, and the version argument does not affect the output.
		encoder.encodeString(b, this.spName);
	}

}
