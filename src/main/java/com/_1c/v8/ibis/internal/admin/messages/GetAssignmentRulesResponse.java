/*
 * Decode-only reply listing assignment rules. parseMessage reads them through
 * ServiceUtils.parseAssignmentRuleInfos and wraps the list, and getResult returns it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetAssignmentRulesResponse implements IServiceMessage
{
	private final List<IAssignmentRuleInfo> result;

	public GetAssignmentRulesResponse(List<IAssignmentRuleInfo> infos)
	{
		result = infos;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer writeBuf, IServiceWireEncoder encoder, int version)
	{
		// Writing this reply is unsupported, so formatMessage throws on every call.
		throw new UnsupportedOperationException();
	}

	public List<IAssignmentRuleInfo> getResult()
	{
		// Returns the same list instance given at construction.
		return result;
	}

	/**
	 * The return type is declared as IV8Message rather than GetAssignmentRulesResponse, so a
	 * caller needs a cast to reach getResult. The object created is always a
	 * GetAssignmentRulesResponse.
	 */
	public static IV8Message parseMessage(ChannelBuffer readBuf, IServiceWireDecoder decoder) throws ServiceWireCodecException
	{
		List<IAssignmentRuleInfo> infos = ServiceUtils.parseAssignmentRuleInfos(readBuf, decoder);
		return new GetAssignmentRulesResponse(infos);
	}
}
