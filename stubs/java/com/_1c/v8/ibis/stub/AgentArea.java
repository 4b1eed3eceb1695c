package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * One group of the requests that the stand-in agent answers, with the state that they keep.
 */
abstract class AgentArea {

	/**
	 * The memory and I/O counters that session and connection records carry from version 4 on.
	 */
	protected static final String[] MEMORY_AND_IO = { "memoryCurrent", "memoryLast5Min", "memoryTotal",
			"readBytesCurrent", "readBytesLast5Min", "readBytesTotal", "writeBytesCurrent", "writeBytesLast5Min",
			"writeBytesTotal" };

	protected final AgentState state;
	protected final ServiceWireCodec codec = new ServiceWireCodec();

	protected AgentArea(AgentState state) {
		this.state = state;
	}

	/**
	 * Answers a request of this area: reads its body from in, in the order that the request class
	 * writes it, and writes the reply to out, its type first. An operation with no result writes
	 * nothing.
	 * 
	 * @param version the version agreed on the connection, 3 to 6
	 * @return false when the type is not one of this area's
	 * @throws AgentError for a request that the agent refuses
	 */
	abstract boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException;

	/**
	 * Takes a seed line of this area's kinds into the state.
	 * 
	 * @return false when the kind is not one of this area's
	 */
	boolean seed(SeedLine line) {
		return false;
	}

	protected void reply(ChannelBuffer out, MessageType type) {
		codec.encodeByte(out, type.raw());
	}

	/**
	 * Writes the DBMS and duration fields that session and connection records share, from
	 * dbmsBytesAll to durationLast5MinDbms.
	 */
	protected void writeDbmsAndDurations(ChannelBuffer out, SeedLine line) {
		codec.encodeLong(out, line.number("dbmsBytesAll", 0));
		codec.encodeLong(out, line.number("dbmsBytesLast5Min", 0));
		codec.encodeString(out, line.str("dbProcInfo", null));
		codec.encodeInt(out, line.integer("dbProcTook", 0));
		codec.encodeLong(out, line.ticks("dbProcTookAt"));
		codec.encodeInt(out, line.integer("durationAll", 0));
		codec.encodeInt(out, line.integer("durationAllDbms", 0));
		codec.encodeInt(out, line.integer("durationCurrent", 0));
		codec.encodeInt(out, line.integer("durationCurrentDbms", 0));
		codec.encodeLong(out, line.number("durationLast5Min", 0));
		codec.encodeLong(out, line.number("durationLast5MinDbms", 0));
	}

	protected void writeNumbers(ChannelBuffer out, SeedLine line, String... keys) {
		for (String key : keys) {
			codec.encodeLong(out, line.number(key, 0));
		}
	}

	/**
	 * Writes one element of a list.
	 */
	interface Writer<T> {
		void write(ChannelBuffer out, T item);
	}

	/**
	 * Writes the count of the items, then each item, as the list parsers of ServiceUtils read them.
	 */
	protected <T> void writeList(ChannelBuffer out, Collection<? extends T> items, Writer<T> writer) {
		codec.encodeSize(out, items.size());
		for (T item : items) {
			writer.write(out, item);
		}
	}

	/**
	 * Writes the seed's licenses whose field owner holds the id, in the order that
	 * ServiceUtils.parseLicenseInfos reads them.
	 * 
	 * @param owner "process" or "session"
	 */
	protected void writeLicenses(ChannelBuffer out, String owner, UUID ownerId) {
		List<SeedLine> licenses = new ArrayList<SeedLine>();
		for (SeedLine license : state.licenses) {
			if (ownerId.toString().equals(license.str(owner, null)))
				licenses.add(license);
		}
		writeList(out, licenses, (buffer, license) -> {
			codec.encodeString(buffer, license.str("fullName", null));
			codec.encodeString(buffer, license.str("fullPresentation", null));
			codec.encodeBoolean(buffer, license.flag("issuedByServer"));
			codec.encodeInt(buffer, license.integer("licenseType", 0));
			codec.encodeInt(buffer, license.integer("maxUsersAll", 0));
			codec.encodeInt(buffer, license.integer("maxUsersCur", 0));
			codec.encodeBoolean(buffer, license.flag("net"));
			codec.encodeString(buffer, license.str("rmngrAddress", null));
			codec.encodeString(buffer, license.str("rmngrPid", null));
			codec.encodeInt(buffer, license.integer("rmngrPort", 0));
			codec.encodeString(buffer, license.str("series", null));
			codec.encodeString(buffer, license.str("shortPresentation", null));
		});
	}
}
