/*
 * Pairs a cluster UUID with an ISecurityProfile for a CREATE_SECURITY_PROFILE_REQUEST message. The
 * UUID is written directly, and the whole profile is serialized by
 * ServiceUtils.formatSecurityProfile right after it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateSecurityProfileRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * This is a stored reference, so the profile's state at formatting time is what gets encoded.
	 */
	private final ISecurityProfile profile;

	public CreateSecurityProfileRequest(UUID clusterId, ISecurityProfile profile)
	{
		super();
		this.clusterId = clusterId;
		this.profile = profile;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_SECURITY_PROFILE_REQUEST;
	}
	
	@Override
	public void formatMessage(ChannelBuffer b, IServiceWireEncoder encoder, int version)
	{
		encoder.encodeUuid(b, this.clusterId);
		// The profile body comes after the UUID, whatever the version argument is.
		ServiceUtils.formatSecurityProfile(b, encoder, profile);
	}

}
