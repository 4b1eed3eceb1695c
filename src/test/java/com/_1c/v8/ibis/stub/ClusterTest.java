/*
 * Tests registering, listing, reading and removing a cluster through a connection to an agent
 * started with an empty seed.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.ClusterInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.service.IV8ServiceProxy;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class ClusterTest extends AgentStubCase {

	@Test
	public void registerListGetAndUnregister() {
		// The connection is expected to also implement IV8ServiceProxy and report version 6.0.
		assertEquals("6.0", ((IV8ServiceProxy) connection).getVersion());
		// With no administrators seeded, an empty name and password are expected to be accepted.
		connection.authenticateAgent("", "");
		ClusterInfo cluster = new ClusterInfo();
		cluster.setName("Main");
		cluster.setHostName("srv1");
		cluster.setMainPort(50000);
		UUID clusterId = connection.regCluster(cluster);

		List<IClusterInfo> clusters = connection.getClusters();
		assertEquals(1, clusters.size());
		assertEquals(clusterId, clusters.get(0).getClusterId());
		IClusterInfo info = connection.getClusterInfo(clusterId);
		assertEquals("Main", info.getName());
		assertEquals("srv1", info.getHostName());
		assertEquals(50000, info.getMainPort());

		// After removal the list is empty and a lookup of the id throws
		// AgentAdminNotFoundException.
		connection.unregCluster(clusterId);
		assertTrue(connection.getClusters().isEmpty());
		try {
			connection.getClusterInfo(clusterId);
			fail("unregistered cluster found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}
}
