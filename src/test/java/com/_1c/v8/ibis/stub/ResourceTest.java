/*
 * Tests resource consumption counters, limits and counter values on an agent seeded with one
 * cluster, two counters and three counter values.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;
import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.admin.ResourceConsumptionCounter;
import com._1c.v8.ibis.admin.ResourceConsumptionLimit;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class ResourceTest extends AgentStubCase {

	private static final UUID CLUSTER = UUID.fromString("11111111-0000-0000-0000-000000000001");

	@Override
	protected String seed() {
		// Shared prefix of the value lines, which differ only in counter, object and measured
		// fields.
		String value = "counterValue cluster=" + CLUSTER;
		// Seed: counters users and calls; values users/user1 with cpuTime 41 and memory 1024,
		// users/user2 with cpuTime 6, and calls/user1 with calls 3.
		return "cluster id=" + CLUSTER + "\n"
				+ "counter cluster=" + CLUSTER + " name=users\n"
				+ "counter cluster=" + CLUSTER + " name=calls\n"
				+ value + " counter=users object=user1 cpuTime=41 memory=1024\n"
				+ value + " counter=users object=user2 cpuTime=6\n"
				+ value + " counter=calls object=user1 calls=3\n";
	}

	@Test
	public void registerListGetAndUnregisterCounter() {
		ResourceConsumptionCounter counter = new ResourceConsumptionCounter();
		counter.setName("memory");
		counter.setAnalyzeMemory(true);
		counter.setAnalyzeDurationService(true);
		// Only memory and service duration are switched on; the other analyze flags are expected
		// to read back false.
		connection.regResourceConsumptionCounter(CLUSTER, counter);

		// Three: the two seeded counters plus memory; removing it brings the count back to two.
		assertEquals(3, connection.getResourceConsumptionCounters(CLUSTER).size());
		IResourceConsumptionCounter info = connection.getResourceConsumptionCounterInfo(CLUSTER, "memory");
		assertTrue(info.isAnalyzeMemory());
		assertTrue(info.isAnalyzeDurationService());
		assertFalse(info.isAnalyzeDbmsBytes());
		assertFalse(info.isAnalyzeReadBytes());

		connection.unregResourceConsumptionCounter(CLUSTER, "memory");
		assertEquals(2, connection.getResourceConsumptionCounters(CLUSTER).size());
	}

	@Test
	public void registerReplaceGetAndUnregisterLimit() {
		ResourceConsumptionLimit limit = new ResourceConsumptionLimit();
		limit.setName("big");
		limit.setCounter("users");
		limit.setMemory(100);
		connection.regResourceConsumptionLimit(CLUSTER, limit);
		limit.setMemory(200);
		limit.setMessage("too much");
		// Registering a limit under a name already present replaces it, so one limit remains, with
		// memory 200 and the message.
		connection.regResourceConsumptionLimit(CLUSTER, limit);

		assertEquals(1, connection.getResourceConsumptionLimits(CLUSTER).size());
		IResourceConsumptionLimit info = connection.getResourceConsumptionLimitInfo(CLUSTER, "big");
		assertEquals(200, info.getMemory());
		assertEquals("too much", info.getMessage());

		connection.unregResourceConsumptionLimit(CLUSTER, "big");
		assertTrue(connection.getResourceConsumptionLimits(CLUSTER).isEmpty());
		try {
			connection.getResourceConsumptionLimitInfo(CLUSTER, "big");
			fail("unregistered limit found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}

	@Test
	public void counterValuesFilteredByCounterAndObject() {
		// An empty object matches every object of the counter: users has user1 and user2, while
		// the calls value of user1 is left out by the counter.
		assertEquals(2, connection.getResourceConsumptionCounterValues(CLUSTER, "users", "").size());
		List<IResourceConsumptionCounterValue> values =
				connection.getResourceConsumptionCounterValues(CLUSTER, "users", "user1");
		// Giving the object too leaves only the users value of user1, with the seeded cpuTime and
		// memory.
		assertEquals(1, values.size());
		assertEquals("user1", values.get(0).getObject());
		assertEquals(41, values.get(0).getCpuTime());
		assertEquals(1024, values.get(0).getMemory());
	}
}
