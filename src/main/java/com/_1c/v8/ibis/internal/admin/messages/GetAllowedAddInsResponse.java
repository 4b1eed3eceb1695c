/*
 * Decode-only reply listing allowed add-ins. The static parseMessage delegates reading to
 * ServiceUtils.parseSecurityProfileAddIns and wraps the resulting list, which getResult returns.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAllowedAddInsResponse implements IServiceMessage
{
	private final List<ISecurityProfileAddIn> addIns;
	
	public GetAllowedAddInsResponse(List<ISecurityProfileAddIn> addIns)
	{
		this.addIns = addIns;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_ALLOWED_ADDINS_RESPONSE;
	}
	
	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// This message is only produced by parseMessage or the constructor; writing it is not
		// supported, so formatMessage always throws.
		throw new UnsupportedOperationException();
	}
	
	public List<ISecurityProfileAddIn> getResult()
	{
		// Hands back the list reference stored at construction, not a copy.
		return addIns;
	}
	
	public static GetAllowedAddInsResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{	
		// Any ServiceWireCodecException from the parse propagates unchanged, and no response
		// object is built in that case.
		List<ISecurityProfileAddIn> result = ServiceUtils.parseSecurityProfileAddIns(readBuf, decoder);
		return new GetAllowedAddInsResponse(result);
	}	
}
