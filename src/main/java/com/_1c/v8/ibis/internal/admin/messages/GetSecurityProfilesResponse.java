package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Ответ на запрос списка профилей безопасности
 * 
 */
public final class GetSecurityProfilesResponse implements IServiceMessage
{
    /**
     * The list is kept as passed in, with no copy, and is returned as the same reference by
     * getResult.
     */
    private final List<ISecurityProfile> profiles;

    /**
     * Конструктор
     * 
     * @param profiles
     *            список профилей безопасности
     */
    public GetSecurityProfilesResponse(List<ISecurityProfile> profiles)
    {
        this.profiles = profiles;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SECURITY_PROFILES_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // Encoding this response is unsupported and always throws. Instances exist to carry
        // decoded results.
        throw new UnsupportedOperationException();
    }

    /**
     * Список профилей безопасности
     * 
     * @return список профилей безопасности
     */
    public List<ISecurityProfile> getResult()
    {
        return profiles;
    }

    /**
     * Парсит сообщение о получении списка профилей безопасности
     * 
     * @param buffer
     *            буфер для чтения данных
     * @param dec
     *            декодер
     * @return ответ
     * @throws ServiceWireCodecException
     */
    public static GetSecurityProfilesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // Profile decoding is delegated to ServiceUtils. ServiceWireCodecException propagates
        // without building a response.
        List<ISecurityProfile> result = ServiceUtils.parseSecurityProfiles(buffer, dec);
        return new GetSecurityProfilesResponse(result);
    }
}
