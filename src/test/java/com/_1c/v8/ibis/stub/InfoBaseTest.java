/*
 * Tests infobase and infobase connection administration against an agent seeded with one cluster,
 * two infobases and three connections. Each seed line describes one object as its kind followed by
 * key=value fields, and ids tie connections to infobases and working processes.
 * createUpdateListGetAndDrop works on a new infobase added after the seeded ones, and
 * listGetAndDisconnect filters the seeded connections.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.admin.InfoBaseInfoShort;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class InfoBaseTest extends AgentStubCase {

	private static final UUID CLUSTER = UUID.fromString("11111111-0000-0000-0000-000000000001");
	private static final UUID PROCESS = UUID.fromString("33333333-0000-0000-0000-000000000001");
	private static final UUID BOOKS = UUID.fromString("44444444-0000-0000-0000-000000000001");
	private static final UUID CONNECTION = UUID.fromString("55555555-0000-0000-0000-000000000001");

	@Override
	protected String seed() {
		// Shared by the first and third connections, which both run under PROCESS; the second uses
		// another process on Books.
		String process = " process=" + PROCESS;
		return "cluster id=" + CLUSTER + "\ninfobase name=Books cluster=" + CLUSTER + " id=" + BOOKS
				+ "\ninfobase cluster=" + CLUSTER + " id=44444444-0000-0000-0000-000000000002"
				+ "\nconnection id=" + CONNECTION + " infobase=" + BOOKS + process + " host=desk1 connId=7"
				+ " connectedAt=1700000000000 userName=Clerk writeBytesTotal=4096"
				+ "\nconnection infobase=" + BOOKS + " process=33333333-0000-0000-0000-000000000002"
				+ "\nconnection infobase=44444444-0000-0000-0000-000000000002" + process;
	}

	@Test
	public void createUpdateListGetAndDrop() {
		InfoBaseInfo info = new InfoBaseInfo();
		info.setName("Ledger");
		info.setDbName("ledger");
		UUID infoBaseId = connection.createInfoBase(CLUSTER, info, 0);
		assertNotEquals(new UUID(0L, 0L), infoBaseId);

		InfoBaseInfoShort renamed = new InfoBaseInfoShort(infoBaseId);
		renamed.setName("Books2");
		renamed.setDescr("Second books");
		// The short update changes name and description only; dbName from creation is expected to
		// survive, as the next asserts show.
		connection.updateInfoBaseShort(CLUSTER, renamed);
		IInfoBaseInfo full = connection.getInfoBaseInfo(CLUSTER, infoBaseId);
		assertEquals("Books2", full.getName());
		assertEquals("Second books", full.getDescr());
		assertEquals("ledger", full.getDbName());
		full.setLocale("en");
		connection.updateInfoBase(CLUSTER, full);
		// Index 2 because the two seeded infobases come first, so lists are expected in order of
		// creation.
		assertEquals("en", connection.getInfoBases(CLUSTER).get(2).getLocale());
		assertEquals(infoBaseId, connection.getInfoBasesShort(CLUSTER).get(2).getInfoBaseId());
		assertEquals("Books2", connection.getInfoBaseShortInfo(CLUSTER, infoBaseId).getName());

		connection.dropInfoBase(CLUSTER, infoBaseId, 0);
		// Dropping leaves only the two seeded infobases.
		assertEquals(2, connection.getInfoBasesShort(CLUSTER).size());
		try {
			connection.getInfoBaseShortInfo(CLUSTER, infoBaseId);
			fail("dropped infobase found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}

	@Test
	public void listGetAndDisconnect() {
		assertEquals(3, connection.getConnectionsShort(CLUSTER).size());
		List<IInfoBaseConnectionShort> ofBooks = connection.getInfoBaseConnectionsShort(CLUSTER, BOOKS);
		// Both connections on Books count, though they run under different processes.
		assertEquals(2, ofBooks.size());
		IInfoBaseConnectionShort info = connection.getConnectionInfoShort(CLUSTER, CONNECTION);
		assertEquals(BOOKS, info.getInfoBaseId());
		assertEquals(PROCESS, info.getWorkingProcessId());
		assertEquals("desk1", info.getHost());
		// The seed's millisecond value comes back as a Date of the same milliseconds.
		assertEquals(new Date(1700000000000L), info.getConnectedAt());

		// Filtering by process and infobase leaves only CONNECTION: the second seeded connection
		// is on Books under another process, and the third is under PROCESS on the other infobase.
		List<IInfoBaseConnectionInfo> full = connection.getInfoBaseConnections(CLUSTER, PROCESS, BOOKS);
		assertEquals(1, full.size());
		assertEquals(7, full.get(0).getConnId());
		assertEquals("Clerk", full.get(0).getUserName());
		assertEquals(4096, full.get(0).getWriteBytesTotal());

		connection.disconnect(CLUSTER, PROCESS, CONNECTION);
		// Disconnecting CONNECTION leaves the other Books connection.
		assertEquals(1, connection.getInfoBaseConnectionsShort(CLUSTER, BOOKS).size());
		try {
			connection.getConnectionInfoShort(CLUSTER, CONNECTION);
			fail("disconnected connection found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}
}
