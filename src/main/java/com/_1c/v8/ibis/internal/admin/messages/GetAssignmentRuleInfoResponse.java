/*
 * Decode-only reply carrying a single assignment rule. parseMessage reads one IAssignmentRuleInfo
 * with ServiceUtils.parseAssignmentRuleInfo, and getResult returns it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAssignmentRuleInfoResponse implements IServiceMessage
{

	private final IAssignmentRuleInfo result;
	
	public GetAssignmentRuleInfoResponse(IAssignmentRuleInfo info)
	{
		result = info;
	}
	
	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULE_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// This class supports decoding only, so formatMessage always throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
	
	public IAssignmentRuleInfo getResult()
	{
		// Returns, unchanged, whatever object the constructor or parseMessage supplied.
		return result;
	}

	public static GetAssignmentRuleInfoResponse parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{
		// Unlike the list replies, this reads exactly one rule; a decoding error surfaces as
		// ServiceWireCodecException.
		IAssignmentRuleInfo info = ServiceUtils.parseAssignmentRuleInfo(readBuf, decoder);

		return new GetAssignmentRuleInfoResponse(info);
	}
	
	

}
