/*
 * Builds the request to interrupt the server call a session is currently making, carrying a text
 * message. formatMessage writes three fields in a fixed order: the cluster UUID, the session UUID
 * held in sid, then the message string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class InterruptSessionCurrentServerCallRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID sid;
    private final String message;

    public InterruptSessionCurrentServerCallRequest(UUID clusterId, UUID sid, String message)
    {
        this.clusterId = clusterId;
        this.sid = sid;
        this.message = message;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        dataEncoder.encodeUuid(requestBody, this.clusterId);
        dataEncoder.encodeUuid(requestBody, this.sid);
        // The string goes last, after both UUIDs; moving it would change the body layout the
        // receiver reads.
        dataEncoder.encodeString(requestBody, message);
    }

}
