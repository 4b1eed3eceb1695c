/*
 * Tests the lifecycle of connections made by AgentAdminConnector to an AgentStub on a loopback
 * port: closing one connection, shutting the connector down, the agent dropping a connection, and
 * connecting where nothing listens or nothing answers. A call on a closed or stopped connection is
 * expected to throw IllegalStateException, while AgentAdminException marks a call that failed on
 * the wire.
 */
package com._1c.v8.ibis.admin.client;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminConnectionException;
import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.stub.AgentStub;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class AgentAdminConnectorTest {

	@Test
	public void factoryConnectCloseAndShutdown() throws Exception {
		AgentStub agent = new AgentStub(AgentStub.DEFAULT_VERSIONS);
		int port = agent.start(0);
		IAgentAdminConnector connector = new AgentAdminConnectorFactory().createConnector(5000);
		IAgentAdminConnection first = connector.connect("127.0.0.1", port);
		IAgentAdminConnection second = connector.connect("127.0.0.1", port);
		IAgentAdminConnection third = connector.connect("127.0.0.1", port);
		assertTrue(first.getClusters().isEmpty());

		// Closing one connection is expected to refuse only that one; the second keeps answering.
		connector.close(first);
		assertRefused(first);
		assertTrue(second.getClusters().isEmpty());

		// Shutdown is expected to refuse every connection still open, and after the agent stops no
		// thread but the test's own may keep the JVM alive.
		connector.shutdown();
		assertRefused(second);
		assertRefused(third);
		agent.stop();
		assertOnlyThisThreadKeepsTheJvm();
	}

	@Test
	public void connectionClosedByTheAgentRefusesCalls() throws Exception {
		AgentStub agent = new AgentStub(AgentStub.DEFAULT_VERSIONS);
		AgentAdminConnector connector = new AgentAdminConnector(5000);
		IAgentAdminConnection connection = connector.connect("127.0.0.1", agent.start(0));
		agent.stop();
		try {
			// Polls every 20 ms for up to 5 s; the loop has no normal exit, so the test passes
			// only through the IllegalStateException below, and the assertion fails it once the
			// time is up.
			for (long end = System.currentTimeMillis() + 5000;; Thread.sleep(20)) {
				try {
					connection.getClusters();
				} catch (AgentAdminException e) {
					// lost before STOPPED has arrived
				}
				assertTrue("calls go on after the agent closed the connection", System.currentTimeMillis() < end);
			}
		} catch (IllegalStateException e) {
			// refused by checkLifecycle once STOPPED has arrived
		} finally {
			connector.shutdown();
		}
	}

	@Test
	public void connectFailsWhereNothingListensOrAnswers() throws Exception {
		AgentAdminConnector connector = new AgentAdminConnector(500);
		// Both sockets take port 0 so the system picks a free one; closed is released at once so
		// nothing listens on its port, while silent listens but never accepts or answers.
		ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		try {
			connector.connect("127.0.0.1", closed.getLocalPort());
			fail("connected where nothing listens");
		} catch (AgentAdminConnectionException e) {
			// expected
		}
		long start = System.currentTimeMillis();
		try {
			connector.connect("127.0.0.1", silent.getLocalPort());
			fail("connected to an agent that never answers");
		} catch (AgentAdminConnectionException e) {
			// The failure should come only after about the 500 given to the connector; 450 leaves
			// some slack.
			assertTrue(System.currentTimeMillis() - start >= 450);
		} finally {
			silent.close();
			connector.shutdown();
		}
	}

	private static void assertRefused(IAgentAdminConnection connection) {
		try {
			connection.getClusters();
			fail("call on a stopped connection");
		} catch (IllegalStateException e) {
			// expected
		}
	}

	private static void assertOnlyThisThreadKeepsTheJvm() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread != Thread.currentThread() && !thread.isDaemon()) {
				thread.join(2000);
				assertTrue("still running: " + thread.getName(), !thread.isAlive());
			}
		}
	}
}
