/*
 * Decoded reply listing the external modules of a profile. parseMessage has
 * ServiceUtils.parseSecurityProfileExternalModules read the list and wraps it, and getResult hands
 * back that list without copying.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetExternalModulesResponse
    implements IServiceMessage
{
    /**
     * Named modules rather than result, but it backs getResult in the same way as the result field
     * in the other responses.
     */
    private final List<ISecurityProfileExternalModule> modules;

    public GetExternalModulesResponse(List<ISecurityProfileExternalModule> modules)
    {
        super();
        this.modules = modules;
    }

    public MessageType getType()
    {
        return MessageType.GET_EXTERNAL_MODULES_RESPONSE;
    }

    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        // Throws on every call, because this reply can only be decoded through parseMessage, not
        // encoded.
        throw new UnsupportedOperationException();
    }

    public List<ISecurityProfileExternalModule> getResult()
    {
        return modules;
    }

    public static GetExternalModulesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException
    {
        List<ISecurityProfileExternalModule> result = ServiceUtils.parseSecurityProfileExternalModules(buffer, decoder);

        return new GetExternalModulesResponse(result);
    }

}
