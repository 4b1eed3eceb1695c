/*
 * Checks the cluster managers, services, working servers and working processes that the admin
 * connection returns against the objects written in seed(): one manager, one service, one server,
 * two processes and one license. Every test reads through connection, inherited from
 * AgentStubCase, and each one also expects AgentAdminNotFoundException for an id that is not
 * there. The server test registers and unregisters servers of its own, so its counts start from
 * the one seeded server and end back at it.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.admin.IPortRangeInfo;
import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.admin.PortRangeInfo;
import com._1c.v8.ibis.admin.WorkingServerInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class TopologyTest extends AgentStubCase {

	/**
	 * Fixed ids, so that the seed text and the assertions below name the same objects.
	 */
	private static final UUID CLUSTER = UUID.fromString("11111111-0000-0000-0000-000000000001");
	private static final UUID MANAGER = UUID.fromString("22222222-0000-0000-0000-000000000001");
	private static final UUID SERVER = UUID.fromString("33333333-0000-0000-0000-000000000001");
	private static final UUID PROCESS = UUID.fromString("44444444-0000-0000-0000-000000000001");

	@Override
	protected String seed() {
		// Each line names a kind, then fields as key=value. The second process line has no id and
		// no server, so it counts among the cluster's two processes but not among SERVER's one.
		// The license line is tied to PROCESS by its process field.
		return "cluster id=" + CLUSTER + "\n"
				+ "manager cluster=" + CLUSTER + " id=" + MANAGER + " descr=Main host=srv1 port=1541 pid=100\n"
				+ "service cluster=" + CLUSTER + " name=EventLog mainOnly=1 managers=" + MANAGER + "\n"
				+ "server cluster=" + CLUSTER + " id=" + SERVER + " name=srv1\n"
				+ "process cluster=" + CLUSTER + " server=" + SERVER + " id=" + PROCESS + " host=srv1 port=1560 pid=200\n"
				+ "process cluster=" + CLUSTER + "\n"
				+ "license process=" + PROCESS + " series=ABC maxUsersAll=5\n";
	}

	@Test
	public void managersAndServices() {
		List<IClusterManagerInfo> managers = connection.getClusterManagers(CLUSTER);
		assertEquals(1, managers.size());
		assertEquals(MANAGER, managers.get(0).getClusterManagerId());
		IClusterManagerInfo manager = connection.getClusterManagerInfo(CLUSTER, MANAGER);
		assertEquals("srv1", manager.getHostName());
		assertEquals(1541, manager.getMainPort());
		// The pid comes back as text, so the seeded pid=100 compares as "100".
		assertEquals("100", manager.getPid());

		IClusterServiceInfo service = connection.getClusterServices(CLUSTER).get(0);
		assertEquals("EventLog", service.getName());
		// mainOnly=1 in the seed reads back as the number 1.
		assertEquals(1, service.getMainOnly());
		assertEquals(Collections.singletonList(MANAGER), service.getClusterManagerIds());
		// A random id matches no seeded manager, so the lookup must throw instead of returning
		// null.
		try {
			connection.getClusterManagerInfo(CLUSTER, UUID.randomUUID());
			fail("unknown manager found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}

	@Test
	public void workingServersRegisterListInfoUnregister() {
		WorkingServerInfo server = new WorkingServerInfo("srv2", 1541);
		server.setHostName("host2");
		// The range is given high bound first: 1591, then 1560, which the low-bound check below
		// reads back as 1560.
		server.setPortRanges(Arrays.<IPortRangeInfo>asList(new PortRangeInfo(1591, 1560)));
		UUID serverId = connection.regWorkingServer(CLUSTER, server);

		// Two: the seeded SERVER plus srv2.
		assertEquals(2, connection.getWorkingServers(CLUSTER).size());
		IWorkingServerInfo info = connection.getWorkingServerInfo(CLUSTER, serverId);
		assertEquals(serverId, info.getWorkingServerId());
		assertEquals("srv2", info.getName());
		assertEquals("host2", info.getHostName());
		assertEquals(1560, info.getPortRanges().get(0).getLowBound());

		UUID plainId = connection.regWorkingServer(CLUSTER, new WorkingServerInfo("srv3", 1641));
		assertEquals(3, connection.getWorkingServers(CLUSTER).size());
		// A server registered with no ranges lists an empty list of ranges, not null.
		assertEquals(Collections.emptyList(), connection.getWorkingServerInfo(CLUSTER, plainId).getPortRanges());
		connection.unregWorkingServer(CLUSTER, plainId);

		connection.unregWorkingServer(CLUSTER, serverId);
		// With both new servers unregistered, only the seeded server is left at index 0.
		assertEquals(SERVER, connection.getWorkingServers(CLUSTER).get(0).getWorkingServerId());
		try {
			connection.getWorkingServerInfo(CLUSTER, serverId);
			fail("unregistered server found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}

	@Test
	public void workingProcessesWithLicenses() {
		// Two, because the process line without a server still belongs to the cluster.
		assertEquals(2, connection.getWorkingProcesses(CLUSTER).size());
		List<IWorkingProcessInfo> onServer = connection.getServerWorkingProcesses(CLUSTER, SERVER);
		assertEquals(1, onServer.size());
		assertEquals(PROCESS, onServer.get(0).getWorkingProcessId());

		IWorkingProcessInfo process = connection.getWorkingProcessInfo(CLUSTER, PROCESS);
		assertEquals("srv1", process.getHostName());
		assertEquals(1560, process.getMainPort());
		assertEquals("200", process.getPid());
		// The license comes from the seed's license line, matched to this process by its process
		// field.
		assertEquals("ABC", process.getLicense().get(0).getSeries());
		assertEquals(5, process.getLicense().get(0).getMaxUsersAll());
		try {
			connection.getWorkingProcessInfo(CLUSTER, UUID.randomUUID());
			fail("unknown process found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}
}
