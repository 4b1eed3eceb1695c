/*
 * Request for the managed locks of a session. Its body is three UUIDs in a fixed order: cluster,
 * infobase, session.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Запрос списка управляемых блокировок сеанса
 * 
 */
public final class GetSessionLocksRequest implements IServiceMessage
{
    private final UUID clusterId;
    /**
     * Infobase id, encoded between the cluster id and the session id.
     */
    private final UUID infoBaseId;
    private final UUID sid;

    /**
     * Конструктор
     * 
     * @param clusterId
     * @param infoBaseId
     * @param sid
     */
    public GetSessionLocksRequest(UUID clusterId, UUID infoBaseId, UUID sid)
    {
        this.clusterId = clusterId;
        this.infoBaseId = infoBaseId;
        this.sid = sid;
    }

    @Override
    public MessageType getType()
    {
        return MessageType.GET_SESSION_LOCKS_REQUEST;
    }

    @Override
    public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion)
    {
        encoder.encodeUuid(buffer, clusterId);
        encoder.encodeUuid(buffer, infoBaseId);
        // The three ids look alike on the wire, so this order is the only thing that identifies
        // each one. The layout is the same for every protocol version.
        encoder.encodeUuid(buffer, sid);
    }
}
