/*
 * Decoded reply listing the object locks reported for a connection. The static parseMessage passes
 * the buffer and decoder to ServiceUtils.parseObjectLocks and wraps the resulting list, which
 * getResult returns as is. Writing this message is not supported, so formatMessage throws
 * UnsupportedOperationException on any call.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetConnectionLocksResponse
    implements IServiceMessage
{
    /**
     * Final reference to the list produced by parseObjectLocks; the constructor neither copies nor
     * wraps it.
     */
    private final List<IObjectLockInfo> result;

    public GetConnectionLocksResponse(List<IObjectLockInfo> result)
    {
        super();
        this.result = result;
    }

    public MessageType getType()
    {
        return MessageType.GET_CONNECTION_LOCKS_RESPONSE;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        throw new UnsupportedOperationException();
    }

    public List<IObjectLockInfo> getResult()
    {
        return result;
    }

    public static GetConnectionLocksResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException
    {
        List<IObjectLockInfo> result = ServiceUtils.parseObjectLocks(buffer, decoder);
        return new GetConnectionLocksResponse(result);
    }

}
