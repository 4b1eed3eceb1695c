/*
 * Tests registration, listing, removal and authentication of agent and cluster administrators on
 * an agent seeded with one cluster.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com._1c.v8.ibis.admin.AgentAdminAuthenticationException;
import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.RegUserInfo;

import java.util.UUID;

import org.junit.Test;

public class AdminTest extends AgentStubCase {

	private static final UUID CLUSTER = UUID.fromString("11111111-0000-0000-0000-000000000001");

	@Override
	protected String seed() {
		return "cluster id=" + CLUSTER;
	}

	/**
	 * Builds a RegUserInfo from name, description and password, with the other three arguments
	 * fixed.
	 */
	private static RegUserInfo user(String name, String descr, String password) {
		return new RegUserInfo(name, descr, password, true, false, null);
	}

	@Test
	public void registerListAndUnregister() {
		connection.regAgentAdmin(user("root", "first", "p"));
		// A second registration under the same name is expected to replace the first, so one admin
		// remains with the later description.
		connection.regAgentAdmin(user("root", "second", "p"));
		connection.regClusterAdmin(CLUSTER, user("ops", "cluster", "q"));

		assertEquals(1, connection.getAgentAdmins().size());
		assertEquals("second", connection.getAgentAdmins().get(0).getDescr());
		assertEquals("ops", connection.getClusterAdmins(CLUSTER).get(0).getName());

		connection.unregAgentAdmin("root");
		connection.unregClusterAdmin(CLUSTER, "ops");
		assertTrue(connection.getAgentAdmins().isEmpty());
		assertTrue(connection.getClusterAdmins(CLUSTER).isEmpty());
		// Removing an admin that is no longer there throws AgentAdminNotFoundException.
		assertThrows(AgentAdminNotFoundException.class, () -> connection.unregAgentAdmin("root"));
	}

	@Test
	public void authenticateAgentAndCluster() {
		connection.regAgentAdmin(user("root", null, "p"));
		connection.regClusterAdmin(CLUSTER, user("ops", null, "q"));

		connection.authenticateAgent("root", "p");
		connection.authenticate(CLUSTER, "ops", "q");
		connection.addAuthentication(CLUSTER, "ops", "q");
		// The agent and cluster admins have different passwords, so passing each the other's
		// password checks both logins separately.
		assertThrows(AgentAdminAuthenticationException.class, () -> connection.authenticateAgent("root", "q"));
		assertThrows(AgentAdminAuthenticationException.class, () -> connection.authenticate(CLUSTER, "ops", "p"));
	}
}
