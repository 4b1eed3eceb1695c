package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Список рабочих процессов на сервере
 * 
 */
public final class GetServerWorkingProcessesResponse implements IServiceMessage
{
    /**
     * The list of process infos is stored as given, with no copy, and returned as the same
     * reference.
     */
    private final List<IWorkingProcessInfo> result;

    /**
     * Constructor
     * 
     * @param result
     */
    public GetServerWorkingProcessesResponse(List<IWorkingProcessInfo> result)
    {
        this.result = result;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SERVER_WORKING_PROCESSES_RESPONSE;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        // This response is decode-only here. formatMessage always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Возвращает список рабочих процессов на сервере
     * 
     * @return список рабочих процессов на сервере
     */
    public List<IWorkingProcessInfo> getResult()
    {
        return result;
    }

    /**
     * Парсит ответ на запрос списока раобчих процессов на сервере
     * 
     * @param buffer
     * @param dec
     * @return
     * @throws ServiceWireCodecException
     */
    public static GetServerWorkingProcessesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder dec)
        throws ServiceWireCodecException
    {

        // Decoding is delegated to ServiceUtils. Codec errors propagate, and no response is
        // created on failure.
        List<IWorkingProcessInfo> result = ServiceUtils.parseWorkingProcessInfos(buffer, dec);
        return new GetServerWorkingProcessesResponse(result);
    }
}
