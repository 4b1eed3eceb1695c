/*
 * Builds the request for one working process's info: formatMessage writes the cluster UUID and
 * then the process UUID into the request body through the wire encoder.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetWorkingProcessInfoRequest implements IServiceMessage
{
    private final UUID clusterId;
    private final UUID processId;

    public GetWorkingProcessInfoRequest(UUID clusterId, UUID processId)
    {
        this.clusterId = clusterId;
        this.processId = processId;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_WORKING_PROCESS_INFO_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer requestBody, IServiceWireEncoder dataEncoder, int protocolVersion)
    {
        // The cluster UUID must come first and the process UUID second; this order is the body
        // layout, and swapping the calls would send each id in the other's place.
        dataEncoder.encodeUuid(requestBody, this.clusterId);
        dataEncoder.encodeUuid(requestBody, this.processId);
    }

}
