/*
 * Starts one agent per connect through AgentStub with a chosen list of offered versions, loads the
 * shared seed file into it and connects with AgentAdminConnector. The session and connection lists
 * must then decode in the layout of the version agreed when the service was opened, and a connect
 * with no version in common must fail. After each test, stop() shuts the connector down and stops
 * every agent started.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminConnectionException;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.admin.client.AgentAdminConnector;
import com._1c.v8.ibis.service.IV8ServiceProxy;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;

/**
 * Runs against stand-ins that offer other versions, each loaded with stubs/agent-seed.txt.
 */
public class VersionTest {

	private static final UUID CLUSTER = UUID.fromString("11111111-0000-0000-0000-000000000001");
	private static final UUID INFOBASE = UUID.fromString("22222222-0000-0000-0000-000000000001");
	private static final UUID PROCESS = UUID.fromString("33333333-0000-0000-0000-000000000001");

	private final AgentAdminConnector connector = new AgentAdminConnector(5000);
	/**
	 * Every agent started is kept here so that stop() can stop each one, even when a test fails
	 * halfway.
	 */
	private final List<AgentStub> agents = new ArrayList<AgentStub>();

	@After
	public void stop() {
		connector.shutdown();
		for (AgentStub agent : agents) {
			agent.stop();
		}
	}

	private IAgentAdminConnection connect(String... versions) throws Exception {
		AgentStub agent = new AgentStub(Arrays.asList(versions));
		agents.add(agent);
		// The seed is read as UTF-8 and closed in finally, even when loadSeed throws on an unknown
		// kind.
		Reader seed = new InputStreamReader(new FileInputStream("stubs/agent-seed.txt"), "UTF-8");
		try {
			agent.loadSeed(seed);
		} finally {
			seed.close();
		}
		// start(0) binds a free port and returns it, so agents in one test never clash on a fixed
		// port.
		return connector.connect("127.0.0.1", agent.start(0));
	}

	@Test
	public void listsFollowTheAgreedVersion() throws Exception {
		IAgentAdminConnection old = connect("3.0");
		// Offering only 3.0 leaves 3.0 as the agreed version; records then have no memory
		// counters, which read back as 0.
		assertEquals("3.0", ((IV8ServiceProxy) old).getVersion());
		assertLists(old, 0L, 0L);

		IAgentAdminConnection current = connect("3.0", "4.0", "5.0", "6.0");
		// With all four offered, 6.0, the highest version in common, is agreed, and the memory
		// values come from the seed.
		assertEquals("6.0", ((IV8ServiceProxy) current).getVersion());
		assertLists(current, 1048576L, 2097152L);
	}

	@Test
	public void noCommonVersionFailsTheConnect() throws Exception {
		try {
			// With 7.0 alone there is no version in common, so opening the service is refused and
			// the connector reports it as a connection error.
			connect("7.0");
			fail("connected with no common version");
		} catch (AgentAdminConnectionException e) {
			// expected
		}
	}

	/**
	 * The second record of each list is read right only when the first was read in its layout.
	 */
	private static void assertLists(IAgentAdminConnection connection, long sessionMemory, long connectionMemory) {
		List<ISessionInfo> sessions = connection.getSessions(CLUSTER);
		assertEquals(2, sessions.size());
		assertEquals(sessionMemory, sessions.get(0).getMemoryCurrent());
		assertEquals("Dev", sessions.get(1).getUserName());

		List<IInfoBaseConnectionInfo> connections = connection.getInfoBaseConnections(CLUSTER, PROCESS, INFOBASE);
		assertEquals(2, connections.size());
		assertEquals(connectionMemory, connections.get(0).getMemoryTotal());
		assertEquals("srv1", connections.get(1).getHostName());
	}
}
