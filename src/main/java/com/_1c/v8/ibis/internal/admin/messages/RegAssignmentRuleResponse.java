/*
 * Carries the UUID returned in reply to an assignment rule registration. parseMessage reads a
 * single UUID from the body and wraps it, getResult returns it, and encoding is refused.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegAssignmentRuleResponse implements IServiceMessage
{
    private final UUID result;

    public RegAssignmentRuleResponse(UUID ruleId)
    {
        this.result = ruleId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.REG_ASSIGNMENT_RULE_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer responseBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        throw new UnsupportedOperationException();
    }

    public UUID getResult()
    {
        return this.result;
    }

    /**
     * Declared to return IV8Message, so a caller that needs getResult must cast the value to this
     * class.
     */
    public static IV8Message parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
        throws ServiceWireCodecException
    {
        // The whole body is read as one UUID; nothing else is decoded.
        UUID ruleId = dataDecoder.decodeUuid(responseBody);
        return new RegAssignmentRuleResponse(ruleId);
    }

}
