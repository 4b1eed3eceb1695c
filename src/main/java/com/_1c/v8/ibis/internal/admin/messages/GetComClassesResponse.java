/*
 * Decoded reply listing the COM classes of a profile. The static parseMessage reads them with
 * ServiceUtils.parseSecurityProfileCOMClasses, and getResult exposes the list. Encoding is not
 * supported: formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetComClassesResponse
        implements IServiceMessage
{
    private final List<ISecurityProfileCOMClass> comClasses;

    /**
     * Package-private, so code outside this package cannot build instances and obtains them
     * through parseMessage.
     */
    GetComClassesResponse(List<ISecurityProfileCOMClass> comClasses)
    {
        super();
        this.comClasses = comClasses;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_COM_CLASSES_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int majorVersion)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the parsed list itself, with no copy, so any change a caller makes is seen by every
     * other holder of this response.
     */
    public List<ISecurityProfileCOMClass> getResult()
    {
        return comClasses;
    }

    public static GetComClassesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException
    {
    	List<ISecurityProfileCOMClass> result = ServiceUtils.parseSecurityProfileCOMClasses(buffer, decoder);
        return new GetComClassesResponse(result);
    }

}
