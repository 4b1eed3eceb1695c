/*
 * Tests session and lock administration on an agent seeded with two clusters, four sessions and
 * four locks. Lists are expected per cluster and in seed order, narrowed by infobase, connection
 * or session, so each assertion below counts what its filter leaves out.
 */
package com._1c.v8.ibis.stub;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.admin.ISessionInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class SessionTest extends AgentStubCase {

	/**
	 * Ids come from id(kind, number): kind 1 for clusters, 2 for infobases, 3 for the process, 4
	 * for connections, 5 for sessions and 6 for locked objects.
	 */
	private static final UUID CLUSTER = id(1, 1), IB1 = id(2, 1), IB2 = id(2, 2), PROCESS = id(3, 1),
			CONN1 = id(4, 1), CONN2 = id(4, 2), S1 = id(5, 1), S2 = id(5, 2), S3 = id(5, 3), S4 = id(5, 4),
			LOCK1 = id(6, 1), LOCK2 = id(6, 2), LOCK3 = id(6, 3);

	@Override
	protected String seed() {
		// S1 to S3 belong to CLUSTER and S4 to the second cluster; S1 alone holds a licence and
		// full details, and the last lock belongs to the second cluster.
		return "cluster id=" + CLUSTER + "\ncluster id=" + id(1, 2)
				+ "\nsession id=" + S1 + " cluster=" + CLUSTER + " infobase=" + IB1 + " connection=" + CONN1
				+ " process=" + PROCESS + " userName=Admin startedAt=1700000000000 memoryTotal=7"
				+ " currentServiceName=Jobs cpuTimeAll=9"
				+ "\nlicense session=" + S1 + " fullName=client"
				+ "\nsession id=" + S2 + " cluster=" + CLUSTER + " infobase=" + IB1
				+ "\nsession id=" + S3 + " cluster=" + CLUSTER + " infobase=" + IB2
				+ "\nsession id=" + S4 + " cluster=" + id(1, 2) + " infobase=" + IB1
				+ "\nlock cluster=" + CLUSTER + " infobase=" + IB1 + " connection=" + CONN1 + " session=" + S1
				+ " object=" + LOCK1 + " descr=Goods lockedAt=1700000500000"
				+ "\nlock cluster=" + CLUSTER + " infobase=" + IB1 + " connection=" + CONN2 + " session=" + S2
				+ " object=" + LOCK2
				+ "\nlock cluster=" + CLUSTER + " infobase=" + IB2 + " session=" + S3 + " object=" + LOCK3
				+ "\nlock cluster=" + id(1, 2) + " infobase=" + IB1 + " session=" + S4;
	}

	@Test
	public void listLookUpInterruptAndTerminateSessions() {
		// S4 is left out because it belongs to the second cluster; S3 drops out of the infobase
		// list because it is on IB2.
		assertEquals(asList(S1, S2, S3), sids(connection.getSessions(CLUSTER)));
		assertEquals(asList(S1, S2), sids(connection.getInfoBaseSessions(CLUSTER, IB1)));
		ISessionInfo session = connection.getSessionInfo(CLUSTER, S1);
		assertEquals(IB1, session.getInfoBaseId());
		assertEquals(CONN1, session.getConnectionId());
		assertEquals(PROCESS, session.getWorkingProcessId());
		assertEquals("Admin", session.getUserName());
		assertEquals(new Date(1700000000000L), session.getStartedAt());
		assertEquals("client", session.getLicenses().get(0).getFullName());
		assertEquals(7, session.getMemoryTotal());
		assertEquals("Jobs", session.getCurrentServiceName());
		assertEquals(9, session.getCpuTimeAll());

		connection.interruptCurrentServerCall(CLUSTER, S1, "stop");
		// Termination with and without a message removes S1 and S2, leaving S3.
		connection.terminateSession(CLUSTER, S1, "bye");
		connection.terminateSession(CLUSTER, S2);
		assertEquals(asList(S3), sids(connection.getSessions(CLUSTER)));
		try {
			connection.interruptCurrentServerCall(CLUSTER, S1, "stop");
			fail("terminated session found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}

	@Test
	public void filterLocks() {
		// The lock of the second cluster is left out; narrowing to IB1 removes LOCK3, which is on
		// IB2.
		assertEquals(asList(LOCK1, LOCK2, LOCK3), objects(connection.getLocks(CLUSTER)));
		assertEquals(asList(LOCK1, LOCK2), objects(connection.getInfoBaseLocks(CLUSTER, IB1)));
		List<IObjectLockInfo> locks = connection.getConnectionLocks(CLUSTER, CONN1);
		assertEquals(asList(LOCK1), objects(locks));
		assertEquals(CONN1, locks.get(0).getConnectionId());
		assertEquals(S1, locks.get(0).getSid());
		assertEquals("Goods", locks.get(0).getLockDescr());
		assertEquals(new Date(1700000500000L), locks.get(0).getLockedAt());
		assertEquals(asList(LOCK2), objects(connection.getSessionLocks(CLUSTER, S2, IB1)));
		// S2 holds a lock only on IB1, so the same session on IB2 gives an empty list.
		assertEquals(emptyList(), connection.getSessionLocks(CLUSTER, S2, IB2));
	}

	/**
	 * The high half is kind times 0x1111111100000000 and the low half is number, so id(1, 1) reads
	 * 11111111-0000-0000-0000-000000000001, the cluster id used in the other tests.
	 */
	private static UUID id(int kind, int number) {
		return new UUID(kind * 0x1111111100000000L, number);
	}

	private static List<UUID> sids(List<ISessionInfo> sessions) {
		return sessions.stream().map(ISessionInfo::getSid).collect(toList());
	}

	private static List<UUID> objects(List<IObjectLockInfo> locks) {
		return locks.stream().map(IObjectLockInfo::getObject).collect(toList());
	}
}
