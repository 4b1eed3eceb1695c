package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Authentication and the administrators of the agent and of each cluster, kept by name.
 */
final class AdminArea extends AgentArea {

	private final Map<String, IRegUserInfo> agentAdmins = new LinkedHashMap<String, IRegUserInfo>();
	private final Map<UUID, Map<String, IRegUserInfo>> clusterAdmins = new HashMap<UUID, Map<String, IRegUserInfo>>();

	AdminArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		switch (type) {
		case AUTHENTICATE_AGENT_REQUEST:
			authenticate(agentAdmins, codec.decodeString(in), codec.decodeString(in));
			return true;
		case AUTHENTICATE_REQUEST:
		case ADD_AUTHENTICATION_REQUEST:
			authenticate(admins(codec.decodeUuid(in)), codec.decodeString(in), codec.decodeString(in));
			return true;
		case GET_AGENT_ADMINS_REQUEST:
			reply(out, MessageType.GET_AGENT_ADMINS_RESPONSE);
			writeAdmins(out, agentAdmins);
			return true;
		case GET_CLUSTER_ADMINS_REQUEST:
			Map<String, IRegUserInfo> admins = admins(codec.decodeUuid(in));
			reply(out, MessageType.GET_CLUSTER_ADMINS_RESPONSE);
			writeAdmins(out, admins);
			return true;
		case REG_AGENT_ADMIN_REQUEST:
			register(agentAdmins, ServiceUtils.parseRegUserInfo(in, codec));
			return true;
		case REG_CLUSTER_ADMIN_REQUEST:
			register(admins(codec.decodeUuid(in)), ServiceUtils.parseRegUserInfo(in, codec));
			return true;
		case UNREG_AGENT_ADMIN_REQUEST:
			unregister(agentAdmins, codec.decodeString(in));
			return true;
		case UNREG_CLUSTER_ADMIN_REQUEST:
			unregister(admins(codec.decodeUuid(in)), codec.decodeString(in));
			return true;
		default:
			return false;
		}
	}

	private Map<String, IRegUserInfo> admins(UUID clusterId) {
		state.cluster(clusterId);
		return clusterAdmins.computeIfAbsent(clusterId, id -> new LinkedHashMap<String, IRegUserInfo>());
	}

	private void writeAdmins(ChannelBuffer out, Map<String, IRegUserInfo> admins) {
		writeList(out, admins.values(), (buffer, user) -> ServiceUtils.formatRegUserInfo(buffer, codec, user));
	}

	/**
	 * Passes while there are no administrators; otherwise the name and password must match one.
	 */
	private static void authenticate(Map<String, IRegUserInfo> admins, String name, String password) {
		IRegUserInfo admin = admins.get(name);
		if (!admins.isEmpty() && (admin == null || !Objects.equals(admin.getPassword(), password)))
			throw new AgentError("CSAuthentication", "wrong name or password: " + name);
	}

	private static void register(Map<String, IRegUserInfo> admins, IRegUserInfo user) {
		admins.put(user.getName(), user);
	}

	private static void unregister(Map<String, IRegUserInfo> admins, String name) {
		if (admins.remove(name) == null)
			throw new AgentError("ClientNotFound", "administrator not found: " + name);
	}
}
