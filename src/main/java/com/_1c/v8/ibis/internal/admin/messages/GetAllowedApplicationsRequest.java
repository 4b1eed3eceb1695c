/*
 * Request for the applications allowed under a cluster and spName. formatMessage encodes the
 * cluster UUID followed by spName and ignores the version argument.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAllowedApplicationsRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String spName;	
	
	public GetAllowedApplicationsRequest(UUID id, String spName)
	{
		// The id parameter is stored as clusterId without any check.
		clusterId = id;
		this.spName = spName;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_ALLOWED_APPLICATIONS_REQUEST;
	}	

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// The UUID-then-string order defines the payload layout.
		encoder.encodeUuid(writeBuf, clusterId);
		encoder.encodeString(writeBuf, spName);		
	}
}
