/*
 * Decode-only reply with the allowed applications. parseMessage reads them through
 * ServiceUtils.parseSecurityProfileApplications and stores the list for getResult.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAllowedApplicationsResponse implements IServiceMessage
{
	private final List<ISecurityProfileApplication> apps;
	
	public GetAllowedApplicationsResponse(List<ISecurityProfileApplication> apps)
	{
		this.apps = apps;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_ALLOWED_APPLICATIONS_RESPONSE;
	}	

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// Outbound encoding is not supported: every formatMessage call throws
		// UnsupportedOperationException, so instances come only from parseMessage or the public
		// constructor.
		throw new UnsupportedOperationException();
		
	}
	
	public List<ISecurityProfileApplication> getResult()
	{
		// Returns the stored list itself, not a copy.
		return apps;
	}	
	
	public static GetAllowedApplicationsResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{	
		// A codec failure while reading propagates as ServiceWireCodecException before any
		// response is created.
		List<ISecurityProfileApplication> result = ServiceUtils.parseSecurityProfileApplications(readBuf, decoder);
		return new GetAllowedApplicationsResponse(result);
	}
}
