/*
 * Serves infobase and connection requests from in-memory maps per cluster, filled by seed lines
 * and by create, update and drop requests; connections exist only as seeded and never appear from
 * client activity.
 */
package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.admin.InfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * Infobases and their connections.
 */
final class InfoBaseArea extends AgentArea {

	private static final UUID NO_ID = new UUID(0L, 0L);

	/**
	 * The infobases of each cluster, by id, as created or updated.
	 */
	private final Map<UUID, Map<UUID, IInfoBaseInfo>> infoBases = new HashMap<UUID, Map<UUID, IInfoBaseInfo>>();
	/**
	 * The seed's connections, by id.
	 */
	private final Map<UUID, SeedLine> connections = new LinkedHashMap<UUID, SeedLine>();

	InfoBaseArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		UUID clusterId;
		UUID infoBaseId;
		IInfoBaseInfo infoBase;
		switch (type) {
		case CREATE_INFOBASE_REQUEST:
			Map<UUID, IInfoBaseInfo> clusterInfoBases = infoBases(codec.decodeUuid(in));
			infoBase = ServiceUtils.parseInfoBaseInfo(in, codec);
			codec.decodeInt(in); // whether to create the database: there is none to create
			if (NO_ID.equals(infoBase.getInfoBaseId()))
				infoBase = withId(infoBase, UUID.randomUUID());
			clusterInfoBases.put(infoBase.getInfoBaseId(), infoBase);
			reply(out, MessageType.CREATE_INFOBASE_RESPONSE);
			codec.encodeUuid(out, infoBase.getInfoBaseId());
			return true;
		case UPDATE_INFOBASE_SHORT_REQUEST:
			clusterId = codec.decodeUuid(in);
			IInfoBaseInfoShort changes = ServiceUtils.parseInfoBaseInfoShort(in, codec);
			infoBase = infoBase(clusterId, changes.getInfoBaseId());
			infoBase.setName(changes.getName());
			infoBase.setDescr(changes.getDescr());
			return true;
		case UPDATE_INFOBASE_REQUEST:
			clusterId = codec.decodeUuid(in);
			infoBase = ServiceUtils.parseInfoBaseInfo(in, codec);
			infoBase(clusterId, infoBase.getInfoBaseId());
			infoBases(clusterId).put(infoBase.getInfoBaseId(), infoBase);
			return true;
		case DROP_INFOBASE_REQUEST:
			clusterId = codec.decodeUuid(in);
			infoBaseId = codec.decodeUuid(in);
			codec.decodeInt(in); // whether to drop the database: there is none to drop
			infoBase(clusterId, infoBaseId);
			infoBases(clusterId).remove(infoBaseId);
			return true;
		case GET_INFOBASES_SHORT_REQUEST:
			clusterInfoBases = infoBases(codec.decodeUuid(in));
			reply(out, MessageType.GET_INFOBASES_SHORT_RESPONSE);
			writeList(out, clusterInfoBases.values(), this::writeInfoBaseShort);
			return true;
		case GET_INFOBASES_REQUEST:
			clusterInfoBases = infoBases(codec.decodeUuid(in));
			reply(out, MessageType.GET_INFOBASES_RESPONSE);
			writeList(out, clusterInfoBases.values(),
					(buffer, item) -> ServiceUtils.formatInfoBaseInfo(buffer, codec, item));
			return true;
		case GET_INFOBASE_SHORT_INFO_REQUEST:
			infoBase = infoBase(codec.decodeUuid(in), codec.decodeUuid(in));
			reply(out, MessageType.GET_INFOBASE_SHORT_INFO_RESPONSE);
			writeInfoBaseShort(out, infoBase);
			return true;
		case GET_INFOBASE_INFO_REQUEST:
			infoBase = infoBase(codec.decodeUuid(in), codec.decodeUuid(in));
			reply(out, MessageType.GET_INFOBASE_INFO_RESPONSE);
			ServiceUtils.formatInfoBaseInfo(out, codec, infoBase);
			return true;
		case GET_CONNECTIONS_SHORT_REQUEST:
			List<Map.Entry<UUID, SeedLine>> found = connections(codec.decodeUuid(in), null, null);
			reply(out, MessageType.GET_CONNECTIONS_SHORT_RESPONSE);
			writeList(out, found, this::writeConnectionShort);
			return true;
		case GET_INFOBASE_CONNECTIONS_SHORT_REQUEST:
			clusterId = codec.decodeUuid(in);
			infoBaseId = infoBase(clusterId, codec.decodeUuid(in)).getInfoBaseId();
			found = connections(clusterId, infoBaseId, null);
			reply(out, MessageType.GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE);
			writeList(out, found, this::writeConnectionShort);
			return true;
		case GET_CONNECTION_INFO_SHORT_REQUEST:
			Map.Entry<UUID, SeedLine> connection = connection(codec.decodeUuid(in), null, codec.decodeUuid(in));
			reply(out, MessageType.GET_CONNECTION_INFO_SHORT_RESPONSE);
			writeConnectionShort(out, connection);
			return true;
		case GET_INFOBASE_CONNECTIONS_REQUEST:
			clusterId = codec.decodeUuid(in);
			UUID processId = codec.decodeUuid(in);
			infoBaseId = infoBase(clusterId, codec.decodeUuid(in)).getInfoBaseId();
			found = connections(clusterId, infoBaseId, processId);
			reply(out, MessageType.GET_INFOBASE_CONNECTIONS_RESPONSE);
			writeList(out, found, (buffer, item) -> writeConnectionInfo(buffer, item, version));
			return true;
		case DISCONNECT_REQUEST:
			connection = connection(codec.decodeUuid(in), codec.decodeUuid(in), codec.decodeUuid(in));
			// Disconnecting only drops the seeded entry from this map; the seeded sessions in
			// SessionArea are left as they were.
			connections.remove(connection.getKey());
			return true;
		default:
			return false;
		}
	}

	/**
	 * Seed kind "infobase": cluster, id, name, descr. Seed kind "connection": id, infobase, process,
	 * then the fields of its records (see the seed file).
	 */
	@Override
	boolean seed(SeedLine line) {
		if ("infobase".equals(line.kind)) {
			IInfoBaseInfo infoBase = new InfoBaseInfo(line.uuid("id"), 0);
			infoBase.setName(line.str("name", null));
			infoBase.setDescr(line.str("descr", null));
			infoBases(UUID.fromString(line.str("cluster", null))).put(infoBase.getInfoBaseId(), infoBase);
			return true;
		}
		if ("connection".equals(line.kind)) {
			connections.put(line.uuid("id"), line);
			return true;
		}
		return false;
	}

	/**
	 * @return the cluster's infobases
	 * @throws AgentError ClusterNotFound
	 */
	private Map<UUID, IInfoBaseInfo> infoBases(UUID clusterId) {
		state.cluster(clusterId);
		Map<UUID, IInfoBaseInfo> result = infoBases.get(clusterId);
		if (result == null) {
			result = new LinkedHashMap<UUID, IInfoBaseInfo>();
			infoBases.put(clusterId, result);
		}
		return result;
	}

	/**
	 * @throws AgentError ClusterNotFound or InfoBaseNotFound
	 */
	private IInfoBaseInfo infoBase(UUID clusterId, UUID infoBaseId) {
		IInfoBaseInfo infoBase = infoBases(clusterId).get(infoBaseId);
		if (infoBase == null)
			throw new AgentError("InfoBaseNotFound", "infobase not found: " + infoBaseId);
		return infoBase;
	}

	/**
	 * @return the connections to the cluster's infobases, only those of the infobase and of the
	 *         process where these are not null
	 */
	private List<Map.Entry<UUID, SeedLine>> connections(UUID clusterId, UUID infoBaseId, UUID processId) {
		Map<UUID, IInfoBaseInfo> clusterInfoBases = infoBases(clusterId);
		List<Map.Entry<UUID, SeedLine>> result = new ArrayList<Map.Entry<UUID, SeedLine>>();
		for (Map.Entry<UUID, SeedLine> connection : connections.entrySet()) {
			UUID ofInfoBase = connection.getValue().uuid("infobase");
			if (clusterInfoBases.containsKey(ofInfoBase) && (infoBaseId == null || infoBaseId.equals(ofInfoBase))
					&& (processId == null || processId.equals(connection.getValue().uuid("process"))))
				result.add(connection);
		}
		return result;
	}

	/**
	 * @throws AgentError ClusterNotFound or ConnectionNotFound
	 */
	private Map.Entry<UUID, SeedLine> connection(UUID clusterId, UUID processId, UUID connectionId) {
		for (Map.Entry<UUID, SeedLine> connection : connections(clusterId, null, processId)) {
			if (connection.getKey().equals(connectionId))
				return connection;
		}
		throw new AgentError("ConnectionNotFound", "connection not found: " + connectionId);
	}

	/**
	 * @return the infobase with another id: its record written, then read again after that id
	 */
	private IInfoBaseInfo withId(IInfoBaseInfo infoBase, UUID infoBaseId) throws ServiceWireCodecException {
		ChannelBuffer id = ChannelBuffers.dynamicBuffer();
		codec.encodeUuid(id, infoBaseId);
		ChannelBuffer record = ChannelBuffers.dynamicBuffer();
		ServiceUtils.formatInfoBaseInfo(record, codec, infoBase);
		codec.decodeUuid(record);
		return ServiceUtils.parseInfoBaseInfo(ChannelBuffers.wrappedBuffer(id, record), codec);
	}

	private void writeInfoBaseShort(ChannelBuffer out, IInfoBaseInfo infoBase) {
		InfoBaseInfoShort info = new InfoBaseInfoShort(infoBase.getInfoBaseId());
		info.setDescr(infoBase.getDescr());
		info.setName(infoBase.getName());
		ServiceUtils.formatInfoBaseInfoShort(out, codec, info);
	}

	/**
	 * Writes a connection in the order that ServiceUtils.parseInfoBaseConnectionShort reads it.
	 */
	private void writeConnectionShort(ChannelBuffer out, Map.Entry<UUID, SeedLine> connection) {
		SeedLine line = connection.getValue();
		codec.encodeUuid(out, connection.getKey());
		codec.encodeString(out, line.str("application", null));
		codec.encodeInt(out, line.integer("blockedByLs", 0));
		codec.encodeLong(out, line.ticks("connectedAt"));
		codec.encodeInt(out, line.integer("connId", 0));
		codec.encodeString(out, line.str("host", null));
		codec.encodeUuid(out, line.uuid("infobase"));
		codec.encodeUuid(out, line.uuid("process"));
		codec.encodeInt(out, line.integer("sessionNumber", 0));
	}

	/**
	 * Writes a connection in the order that ServiceUtils.parseInfoBaseConnectionInfo reads it at
	 * the version: the memory and I/O counters from version 4 on.
	 */
	private void writeConnectionInfo(ChannelBuffer out, Map.Entry<UUID, SeedLine> connection, int version) {
		SeedLine line = connection.getValue();
		codec.encodeUuid(out, connection.getKey());
		codec.encodeString(out, line.str("application", null));
		codec.encodeInt(out, line.integer("blockedByDbms", 0));
		codec.encodeLong(out, line.number("bytesAll", 0));
		codec.encodeLong(out, line.number("bytesLast5Min", 0));
		codec.encodeLong(out, line.number("callsAll", 0));
		codec.encodeLong(out, line.number("callsLast5Min", 0));
		codec.encodeLong(out, line.ticks("connectedAt"));
		codec.encodeInt(out, line.integer("connId", 0));
		codec.encodeInt(out, line.integer("dbConnMode", 0));
		writeDbmsAndDurations(out, line);
		codec.encodeString(out, line.str("host", null));
		codec.encodeInt(out, line.integer("ibConnMode", 0));
		codec.encodeInt(out, line.integer("threadMode", 0));
		codec.encodeString(out, line.str("userName", null));
		if (version >= 4)
			writeNumbers(out, line, MEMORY_AND_IO);
	}
}
