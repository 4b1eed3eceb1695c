package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.admin.client.AgentAdminConnector;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that run a job through AgentAdminConnector against the stand-in agent,
 * started in-process on a free loopback port.
 */
public abstract class AgentStubCase {

	protected AgentStub agent;
	protected AgentAdminConnector connector;
	protected IAgentAdminConnection connection;

	@Before
	public void startAgent() throws Exception {
		agent = new AgentStub(AgentStub.DEFAULT_VERSIONS);
		// The seed is loaded before start, so the first connection already sees the seeded
		// objects.
		agent.loadSeed(seed());
		int port = agent.start(0);
		connector = new AgentAdminConnector(5000);
		// Each test gets a fresh agent and connection, so no state carries over between tests.
		connection = connector.connect("127.0.0.1", port);
	}

	@After
	public void stopAgent() {
		connector.shutdown();
		agent.stop();
	}

	/**
	 * @return the seed lines that the test's agent starts with
	 */
	protected String seed() {
		return "";
	}
}
