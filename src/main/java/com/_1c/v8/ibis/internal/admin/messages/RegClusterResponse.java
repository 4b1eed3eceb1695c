/*
 * Carries the UUID returned in reply to a cluster registration. parseMessage reads one UUID from
 * the body and wraps it, getResult returns it, and formatMessage throws because the class only
 * decodes.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class RegClusterResponse implements IServiceMessage
{
    private final UUID result;
    
    public RegClusterResponse(UUID result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.REG_CLUSTER_RESPONSE;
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
     * The return type is IV8Message, so callers must cast to RegClusterResponse before calling
     * getResult.
     */
    public static IV8Message parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
        throws ServiceWireCodecException
    {
        // The body is read as a single UUID; no other field is decoded.
        UUID clusterId = dataDecoder.decodeUuid(responseBody);
        
        return new RegClusterResponse(clusterId); 
    }

}
