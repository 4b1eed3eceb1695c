/*
 * Answers session and lock requests from seed lines held in memory, filtering them by the cluster,
 * infobase, connection and session ids that each line gives.
 */
package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Sessions and locks.
 */
final class SessionArea extends AgentArea {

	/**
	 * Seed kind "session", by its id.
	 */
	private final Map<UUID, SeedLine> sessions = new LinkedHashMap<UUID, SeedLine>();
	/**
	 * Seed kind "lock", each with the id of its object.
	 */
	private final Map<SeedLine, UUID> locks = new LinkedHashMap<SeedLine, UUID>();

	SessionArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		UUID clusterId;
		UUID sessionId;
		switch (type) {
		case GET_SESSIONS_REQUEST:
			writeSessions(out, MessageType.GET_SESSIONS_RESPONSE, codec.decodeUuid(in), null, version);
			return true;
		case GET_INFOBASE_SESSIONS_REQUEST:
			clusterId = codec.decodeUuid(in);
			writeSessions(out, MessageType.GET_INFOBASE_SESSIONS_RESPONSE, clusterId, codec.decodeUuid(in), version);
			return true;
		case GET_SESSION_INFO_REQUEST:
			clusterId = codec.decodeUuid(in);
			sessionId = session(clusterId, codec.decodeUuid(in));
			reply(out, MessageType.GET_SESSION_INFO_RESPONSE);
			writeSession(out, sessionId, version);
			return true;
		case TERMINATE_SESSION_REQUEST:
			clusterId = codec.decodeUuid(in);
			sessionId = session(clusterId, codec.decodeUuid(in));
			// The message for the user is read and dropped; terminating only removes the seeded
			// session, and its locks stay listed.
			codec.decodeString(in);
			sessions.remove(sessionId);
			return true;
		// Only checks that the session exists and reads the message; no server call is
		// interrupted, and nothing in the stored state changes.
		case INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST:
			clusterId = codec.decodeUuid(in);
			session(clusterId, codec.decodeUuid(in));
			codec.decodeString(in);
			return true;
		case GET_LOCKS_REQUEST:
			writeLocks(out, MessageType.GET_LOCKS_RESPONSE, codec.decodeUuid(in), null, null, null);
			return true;
		case GET_INFOBASE_LOCKS_REQUEST:
			clusterId = codec.decodeUuid(in);
			writeLocks(out, MessageType.GET_INFOBASE_LOCKS_RESPONSE, clusterId, codec.decodeUuid(in), null, null);
			return true;
		case GET_CONNECTION_LOCKS_REQUEST:
			clusterId = codec.decodeUuid(in);
			writeLocks(out, MessageType.GET_CONNECTION_LOCKS_RESPONSE, clusterId, null, codec.decodeUuid(in), null);
			return true;
		case GET_SESSION_LOCKS_REQUEST:
			clusterId = codec.decodeUuid(in);
			UUID infoBaseId = codec.decodeUuid(in);
			writeLocks(out, MessageType.GET_SESSION_LOCKS_RESPONSE, clusterId, infoBaseId, null, codec.decodeUuid(in));
			return true;
		default:
			return false;
		}
	}

	/**
	 * Seed kinds "session" and "lock"; their fields are listed in stubs/agent-seed.txt.
	 */
	@Override
	boolean seed(SeedLine line) {
		if ("session".equals(line.kind))
			sessions.put(line.uuid("id"), line);
		else if ("lock".equals(line.kind))
			locks.put(line, line.uuid("object"));
		else
			return false;
		return true;
	}

	/**
	 * @return the session id, when the session is one of the cluster's
	 * @throws AgentError ClusterNotFound or SessionNotFound
	 */
	private UUID session(UUID clusterId, UUID sessionId) {
		state.cluster(clusterId);
		SeedLine session = sessions.get(sessionId);
		if (session == null || !holds(session, "cluster", clusterId))
			throw new AgentError("SessionNotFound", "session not found: " + sessionId);
		return sessionId;
	}

	/**
	 * Writes the reply with the sessions of the cluster, and of the infobase unless it is null.
	 */
	private void writeSessions(ChannelBuffer out, MessageType type, UUID clusterId, UUID infoBaseId, int version) {
		state.cluster(clusterId);
		List<UUID> found = new ArrayList<UUID>();
		for (Map.Entry<UUID, SeedLine> session : sessions.entrySet()) {
			if (holds(session.getValue(), "cluster", clusterId) && holds(session.getValue(), "infobase", infoBaseId))
				found.add(session.getKey());
		}
		reply(out, type);
		writeList(out, found, (buffer, id) -> writeSession(buffer, id, version));
	}

	/**
	 * Writes a session in the layout that ServiceUtils.parseSessionInfo reads at the version.
	 */
	private void writeSession(ChannelBuffer out, UUID id, int version) {
		SeedLine line = sessions.get(id);
		codec.encodeUuid(out, id);
		codec.encodeString(out, line.str("appId", null));
		codec.encodeInt(out, line.integer("blockedByDbms", 0));
		codec.encodeInt(out, line.integer("blockedByLs", 0));
		codec.encodeLong(out, line.number("bytesAll", 0));
		codec.encodeLong(out, line.number("bytesLast5Min", 0));
		codec.encodeInt(out, line.integer("callsAll", 0));
		codec.encodeLong(out, line.number("callsLast5Min", 0));
		codec.encodeUuid(out, ref(line, "connection"));
		writeDbmsAndDurations(out, line);
		codec.encodeString(out, line.str("host", null));
		codec.encodeUuid(out, ref(line, "infobase"));
		codec.encodeLong(out, line.ticks("lastActiveAt"));
		codec.encodeBoolean(out, line.flag("hibernate"));
		codec.encodeInt(out, line.integer("passiveSessionHibernateTime", 0));
		codec.encodeInt(out, line.integer("hibernateSessionTerminateTime", 0));
		writeLicenses(out, "session", id);
		codec.encodeString(out, line.str("locale", null));
		codec.encodeUuid(out, ref(line, "process"));
		codec.encodeInt(out, line.integer("sessionId", 0));
		codec.encodeLong(out, line.ticks("startedAt"));
		codec.encodeString(out, line.str("userName", null));
		if (version >= 4)
			writeNumbers(out, line, MEMORY_AND_IO);
		if (version >= 5) {
			codec.encodeInt(out, line.integer("durationCurrentService", 0));
			codec.encodeLong(out, line.number("durationLast5MinService", 0));
			codec.encodeInt(out, line.integer("durationAllService", 0));
			codec.encodeString(out, line.str("currentServiceName", null));
		}
		if (version >= 6)
			writeNumbers(out, line, "cpuTimeCurrent", "cpuTimeLast5Min", "cpuTimeAll");
	}

	/**
	 * Writes the reply with the locks of the cluster whose infobase, connection and session are the
	 * ids given; a null id lets any through.
	 */
	private void writeLocks(ChannelBuffer out, MessageType type, UUID clusterId, UUID infoBaseId,
			UUID connectionId, UUID sessionId) {
		state.cluster(clusterId);
		List<Map.Entry<SeedLine, UUID>> found = new ArrayList<Map.Entry<SeedLine, UUID>>();
		for (Map.Entry<SeedLine, UUID> lock : locks.entrySet()) {
			SeedLine line = lock.getKey();
			if (holds(line, "cluster", clusterId) && holds(line, "infobase", infoBaseId)
					&& holds(line, "connection", connectionId) && holds(line, "session", sessionId))
				found.add(lock);
		}
		reply(out, type);
		writeList(out, found, (buffer, lock) -> {
			codec.encodeUuid(buffer, ref(lock.getKey(), "connection"));
			codec.encodeString(buffer, lock.getKey().str("descr", null));
			codec.encodeLong(buffer, lock.getKey().ticks("lockedAt"));
			codec.encodeUuid(buffer, lock.getValue());
			codec.encodeUuid(buffer, ref(lock.getKey(), "session"));
		});
	}

	/**
	 * @return whether the id is null or the one that the line gives under the key
	 */
	private static boolean holds(SeedLine line, String key, UUID id) {
		return id == null || id.equals(ref(line, key));
	}

	/**
	 * @return the id that the line gives under the key, or null
	 */
	private static UUID ref(SeedLine line, String key) {
		String value = line.str(key, null);
		return value != null ? UUID.fromString(value) : null;
	}
}
