package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.admin.WorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Cluster topology: managers, services, working servers and working processes.
 */
final class TopologyArea extends AgentArea {

	private static final UUID NO_ID = new UUID(0L, 0L);

	/**
	 * The requests of this area; each one starts with the cluster id.
	 */
	private static final Set<MessageType> TYPES = EnumSet.of(MessageType.GET_CLUSTER_MANAGERS_REQUEST,
			MessageType.GET_CLUSTER_MANAGER_INFO_REQUEST, MessageType.GET_CLUSTER_SERVICES_REQUEST,
			MessageType.GET_WORKING_SERVERS_REQUEST, MessageType.GET_WORKING_SERVER_INFO_REQUEST,
			MessageType.REG_WORKING_SERVER_REQUEST, MessageType.UNREG_WORKING_SERVER_REQUEST,
			MessageType.GET_WORKING_PROCESSES_REQUEST, MessageType.GET_WORKING_PROCESS_INFO_REQUEST,
			MessageType.GET_SERVER_WORKING_PROCESSES_REQUEST);

	/**
	 * Seed lines of the kinds manager, service and process by the ids given them at seed time.
	 */
	private final Map<UUID, SeedLine> managers = new LinkedHashMap<UUID, SeedLine>();
	private final Map<UUID, SeedLine> services = new LinkedHashMap<UUID, SeedLine>();
	private final Map<UUID, SeedLine> processes = new LinkedHashMap<UUID, SeedLine>();
	/**
	 * The working servers of each cluster, by cluster id and server id.
	 */
	private final Map<UUID, Map<UUID, IWorkingServerInfo>> servers = new LinkedHashMap<UUID, Map<UUID, IWorkingServerInfo>>();

	TopologyArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		if (!TYPES.contains(type))
			return false;
		UUID clusterId = codec.decodeUuid(in);
		state.cluster(clusterId);
		switch (type) {
		case GET_CLUSTER_MANAGERS_REQUEST:
			reply(out, MessageType.GET_CLUSTER_MANAGERS_RESPONSE);
			writeList(out, tied(managers, "cluster", clusterId), this::writeManager);
			break;
		case GET_CLUSTER_MANAGER_INFO_REQUEST:
			UUID managerId = codec.decodeUuid(in);
			find(managers, clusterId, managerId, "ClusterManagerNotFound");
			reply(out, MessageType.GET_CLUSTER_MANAGER_INFO_RESPONSE);
			writeManager(out, managerId);
			break;
		case GET_CLUSTER_SERVICES_REQUEST:
			reply(out, MessageType.GET_CLUSTER_SERVICES_RESPONSE);
			writeList(out, tied(services, "cluster", clusterId), this::writeService);
			break;
		case GET_WORKING_SERVERS_REQUEST:
			reply(out, MessageType.GET_WORKING_SERVERS_RESPONSE);
			writeList(out, servers(clusterId).values(),
					(buffer, server) -> ServiceUtils.formatWorkingServerInfo(buffer, codec, server));
			break;
		case GET_WORKING_SERVER_INFO_REQUEST:
			IWorkingServerInfo server = server(clusterId, codec.decodeUuid(in));
			reply(out, MessageType.GET_WORKING_SERVER_INFO_RESPONSE);
			ServiceUtils.formatWorkingServerInfo(out, codec, server);
			break;
		case REG_WORKING_SERVER_REQUEST:
			IWorkingServerInfo info = ServiceUtils.parseWorkingServerInfo(in, codec);
			if (NO_ID.equals(info.getWorkingServerId()))
				info = withId(info, UUID.randomUUID());
			servers(clusterId).put(info.getWorkingServerId(), info);
			reply(out, MessageType.REG_WORKING_SERVER_RESPONSE);
			codec.encodeUuid(out, info.getWorkingServerId());
			break;
		case UNREG_WORKING_SERVER_REQUEST:
			UUID serverId = codec.decodeUuid(in);
			server(clusterId, serverId);
			servers(clusterId).remove(serverId);
			break;
		case GET_WORKING_PROCESSES_REQUEST:
			reply(out, MessageType.GET_WORKING_PROCESSES_RESPONSE);
			writeList(out, tied(processes, "cluster", clusterId), this::writeProcess);
			break;
		case GET_WORKING_PROCESS_INFO_REQUEST:
			UUID processId = codec.decodeUuid(in);
			find(processes, clusterId, processId, "WorkingProcessNotFound");
			reply(out, MessageType.GET_WORKING_PROCESS_INFO_RESPONSE);
			writeProcess(out, processId);
			break;
		case GET_SERVER_WORKING_PROCESSES_REQUEST:
			UUID processServerId = codec.decodeUuid(in);
			server(clusterId, processServerId);
			reply(out, MessageType.GET_SERVER_WORKING_PROCESSES_RESPONSE);
			writeList(out, tied(processes, "server", processServerId), this::writeProcess);
			break;
		}
		return true;
	}

	/**
	 * Seed kinds "manager", "service" and "process", tied to their cluster by the field cluster (a
	 * process to its server by the field server too), and "server": cluster id name host port
	 * clusterPort mainServer.
	 */
	@Override
	boolean seed(SeedLine line) {
		switch (line.kind) {
		case "manager":
			managers.put(line.uuid("id"), line);
			return true;
		case "service":
			services.put(UUID.randomUUID(), line);
			return true;
		case "process":
			processes.put(line.uuid("id"), line);
			return true;
		case "server":
			WorkingServerInfo server = new WorkingServerInfo(line.uuid("id"), line.str("name", null),
					line.integer("clusterPort", 0));
			server.setHostName(line.str("host", "localhost"));
			server.setMainPort(line.integer("port", 0));
			server.setMainServer(line.flag("mainServer"));
			servers(UUID.fromString(line.str("cluster", null))).put(server.getWorkingServerId(), server);
			return true;
		default:
			return false;
		}
	}

	private Map<UUID, IWorkingServerInfo> servers(UUID clusterId) {
		return servers.computeIfAbsent(clusterId, id -> new LinkedHashMap<UUID, IWorkingServerInfo>());
	}

	private IWorkingServerInfo server(UUID clusterId, UUID serverId) {
		IWorkingServerInfo server = servers(clusterId).get(serverId);
		if (server == null)
			throw new AgentError("WorkingServerNotFound", "working server not found: " + serverId);
		return server;
	}

	/**
	 * @return the ids of the lines whose field key holds the id
	 */
	private static List<UUID> tied(Map<UUID, SeedLine> lines, String key, UUID id) {
		List<UUID> ids = new ArrayList<UUID>();
		for (Map.Entry<UUID, SeedLine> line : lines.entrySet()) {
			if (id.toString().equals(line.getValue().str(key, null)))
				ids.add(line.getKey());
		}
		return ids;
	}

	/**
	 * Checks that the line of the id is of the cluster.
	 * 
	 * @param reason the error's reason when it is not
	 */
	private static void find(Map<UUID, SeedLine> lines, UUID clusterId, UUID id, String reason) {
		SeedLine line = lines.get(id);
		if (line == null || !clusterId.toString().equals(line.str("cluster", null)))
			throw new AgentError(reason, "not found: " + id);
	}

	/**
	 * Writes a manager as ServiceUtils.parseClusterManagerInfo reads it.
	 */
	private void writeManager(ChannelBuffer out, UUID managerId) {
		SeedLine manager = managers.get(managerId);
		codec.encodeUuid(out, managerId);
		codec.encodeString(out, manager.str("descr", null));
		codec.encodeString(out, manager.str("host", "localhost"));
		codec.encodeInt(out, manager.integer("mainManager", 0));
		codec.encodeShort(out, manager.integer("port", 0));
		codec.encodeString(out, manager.str("pid", null));
	}

	/**
	 * Writes a service as ServiceUtils.parseClusterServiceInfo reads it; the field managers holds
	 * the ids of its managers, separated by commas.
	 */
	private void writeService(ChannelBuffer out, UUID serviceKey) {
		SeedLine service = services.get(serviceKey);
		codec.encodeString(out, service.str("name", null));
		codec.encodeString(out, service.str("descr", null));
		codec.encodeInt(out, service.integer("mainOnly", 0));
		String managerIds = service.str("managers", null);
		List<String> ids = managerIds != null ? Arrays.asList(managerIds.split(",")) : Collections.<String>emptyList();
		writeList(out, ids, (buffer, id) -> codec.encodeUuid(buffer, UUID.fromString(id)));
	}

	/**
	 * Writes a process as ServiceUtils.parseWorkingProcessInfo reads it, its averages 0 and its
	 * licenses from the seed.
	 */
	private void writeProcess(ChannelBuffer out, UUID processId) {
		SeedLine process = processes.get(processId);
		codec.encodeUuid(out, processId);
		for (int average = 0; average < 6; ++average) {
			codec.encodeDouble(out, 0);
		}
		codec.encodeInt(out, process.integer("capacity", 0));
		codec.encodeInt(out, process.integer("connections", 0));
		codec.encodeString(out, process.str("host", "localhost"));
		codec.encodeBoolean(out, process.flag("enable"));
		writeLicenses(out, "process", processId);
		codec.encodeShort(out, process.integer("port", 0));
		codec.encodeInt(out, process.integer("memoryExcessTime", 0));
		codec.encodeInt(out, process.integer("memorySize", 0));
		codec.encodeString(out, process.str("pid", null));
		codec.encodeInt(out, process.integer("running", 0));
		codec.encodeInt(out, process.integer("selectionSize", 0));
		codec.encodeLong(out, process.ticks("startedAt"));
		codec.encodeInt(out, process.integer("use", 0));
		codec.encodeInt(out, process.integer("availablePerformance", 0));
	}

	private static IWorkingServerInfo withId(IWorkingServerInfo info, UUID serverId) {
		WorkingServerInfo server = new WorkingServerInfo(serverId, info.getName(), info.getClusterMainPort());
		server.setHostName(info.getHostName());
		server.setMainPort(info.getMainPort());
		server.setMainServer(info.isMainServer());
		server.setSafeWorkingProcessesMemoryLimit(info.getSafeWorkingProcessesMemoryLimit());
		server.setSafeCallMemoryLimit(info.getSafeCallMemoryLimit());
		server.setInfoBasesPerWorkingProcessLimit(info.getInfoBasesPerWorkingProcessLimit());
		server.setWorkingProcessMemoryLimit(info.getWorkingProcessMemoryLimit());
		server.setConnectionsPerWorkingProcessLimit(info.getConnectionsPerWorkingProcessLimit());
		server.setDedicatedManagers(info.isDedicatedManagers());
		server.setPortRanges(info.getPortRanges());
		return server;
	}
}
