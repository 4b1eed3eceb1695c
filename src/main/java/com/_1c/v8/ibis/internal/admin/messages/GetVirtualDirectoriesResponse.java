/*
 * Carries the security-profile virtual directory list decoded from a reply of type
 * GET_VIRTUAL_DIRECTORIES_RESPONSE. It is only ever built by decoding: parseMessage hands the body
 * to the shared ServiceUtils list parser and wraps the list, and getResult returns it, while
 * encoding it back throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetVirtualDirectoriesResponse implements IServiceMessage
{
    /**
     * The list exactly as the parser or caller supplied it; the constructor keeps the reference
     * rather than a copy.
     */
    private final List<ISecurityProfileVirtualDirectory> directories;

    public GetVirtualDirectoriesResponse(List<ISecurityProfileVirtualDirectory> directories)
    {
        this.directories = directories;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_VIRTUAL_DIRECTORIES_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer responseBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // This type supports decoding only, so any attempt to encode it fails with an unchecked
        // exception, whatever the arguments.
        throw new UnsupportedOperationException();
    }

    public List<ISecurityProfileVirtualDirectory> getResult()
    {
        return directories;
    }

    public static GetVirtualDirectoriesResponse parseMessage(ChannelBuffer responseBody, IServiceWireDecoder dataDecoder)
        throws ServiceWireCodecException
    {
        // Any ServiceWireCodecException from the parser propagates straight out, so no half-built
        // response is ever returned.
        List<ISecurityProfileVirtualDirectory> result = ServiceUtils.parseSecurityProfileVirtualDirectories(responseBody, dataDecoder);
        return new GetVirtualDirectoriesResponse(result);
    }
}
