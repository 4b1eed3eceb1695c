/*
 * Holds a read-only snapshot of one infobase connection's counters and attributes, exposed through
 * the IInfoBaseConnectionInfo getters. Instances are made only through the nested Builder.
 * builder(id) fixes the connection id, chained setters fill any subset of the other values, and
 * build() hands every builder field to the private constructor in one positional call. Values
 * never set on the builder reach the object as 0 for numbers and null for strings and dates. After
 * construction nothing reassigns the fields, but the two Date values are shared references, not
 * copies.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;

import java.util.Date;
import java.util.UUID;

/**
 * Every field is final and set once by the constructor. The class is final and package-private, so
 * code outside this package sees instances only through the interface.
 */
final class InfoBaseConnectionInfo implements IInfoBaseConnectionInfo {

	/**
	 * This is the only value the Builder needs up front. It may still be null, since neither
	 * builder(...) nor the constructor checks it.
	 */
	private final UUID infoBaseConnectionId;
	private final String appId;
	/**
	 * Counters come in two widths. blockedByDbms, connId, the mode fields, dbProcTook and the
	 * durationAll/durationCurrent family are int. The byte, call, memory and last-five-minute
	 * duration values are long.
	 */
	private final int blockedByDbms;
	private final long bytesAll;
	private final long bytesLast5Min;
	private final long callsAll;
	private final long callsLast5Min;
	/**
	 * Stored as the caller's Date instance. Because Date is mutable, a later setTime on that
	 * instance changes what getConnectedAt returns, and the same holds for dbProcTookAt.
	 */
	private final Date connectedAt;
	private final int connId;
	private final int dbConnMode;
	private final long dbmsBytesAll;
	private final long dbmsBytesLast5Min;
	private final String dbProcInfo;
	private final int dbProcTook;
	private final Date dbProcTookAt;
	private final int durationAll;
	private final int durationAllDbms;
	private final int durationCurrent;
	private final int durationCurrentDbms;
	private final long durationLast5Min;
	private final long durationLast5MinDbms;
	private final String hostName;
	private final int ibConnMode;
	private final int threadMode;
	private final String userName;
	private final long memoryCurrent;
	private final long memoryLast5Min;
	private final long memoryTotal;
	private final long readBytesCurrent;
	private final long readBytesLast5Min;
	private final long readBytesTotal;
	private final long writeBytesCurrent;
	private final long writeBytesLast5Min;
	private final long writeBytesTotal;

	/**
	 * Entry point for creating instances: returns a fresh Builder with the connection id fixed, to
	 * be filled by chained setters and finished with build().
	 */
	static Builder builder(UUID infoBaseConnectionId) {
		return new Builder(infoBaseConnectionId);
	}

	// Use Builder
	private InfoBaseConnectionInfo(UUID infoBaseConnectionId, String appId, int blockedByDbms, long bytesAll,
			long bytesLast5Min, long callsAll, long callsLast5Min, Date connectedAt, int connId, int dbConnMode,
			long dbmsBytesAll, long dbmsBytesLast5Min, String dbProcInfo, int dbProcTook, Date dbProcTookAt,
			int durationAll, int durationAllDbms, int durationCurrent, int durationCurrentDbms, long durationLast5Min,
			long durationLast5MinDbms, String hostName, int ibConnMode, int threadMode, String userName,
			long memoryCurrent, long memoryLast5Min, long memoryTotal, long readBytesCurrent, long readBytesLast5Min,
			long readBytesTotal, long writeBytesCurrent, long writeBytesLast5Min, long writeBytesTotal) {
		// Arguments arrive by position in field-declaration order, and Builder.build() must pass
		// them in exactly this order. Many neighbours share a type, such as bytesAll and
		// bytesLast5Min or the int duration fields, so a swap would compile and silently mislabel
		// the values.
		super();
		this.infoBaseConnectionId = infoBaseConnectionId;
		this.appId = appId;
		this.blockedByDbms = blockedByDbms;
		this.bytesAll = bytesAll;
		this.bytesLast5Min = bytesLast5Min;
		this.callsAll = callsAll;
		this.callsLast5Min = callsLast5Min;
		this.connectedAt = connectedAt;
		this.connId = connId;
		this.dbConnMode = dbConnMode;
		this.dbmsBytesAll = dbmsBytesAll;
		this.dbmsBytesLast5Min = dbmsBytesLast5Min;
		this.dbProcInfo = dbProcInfo;
		this.dbProcTook = dbProcTook;
		this.dbProcTookAt = dbProcTookAt;
		this.durationAll = durationAll;
		this.durationAllDbms = durationAllDbms;
		this.durationCurrent = durationCurrent;
		this.durationCurrentDbms = durationCurrentDbms;
		this.durationLast5Min = durationLast5Min;
		this.durationLast5MinDbms = durationLast5MinDbms;
		this.hostName = hostName;
		this.ibConnMode = ibConnMode;
		this.threadMode = threadMode;
		this.userName = userName;
		this.memoryCurrent = memoryCurrent;
		this.memoryLast5Min = memoryLast5Min;
		this.memoryTotal = memoryTotal;
		this.readBytesCurrent = readBytesCurrent;
		this.readBytesLast5Min = readBytesLast5Min;
		this.readBytesTotal = readBytesTotal;
		this.writeBytesCurrent = writeBytesCurrent;
		this.writeBytesLast5Min = writeBytesLast5Min;
		this.writeBytesTotal = writeBytesTotal;
	}

	/**
	 * Lists every field as name=value in declaration order. Null strings, ids and dates print as
	 * "null" through string concatenation, and Dates print via Date.toString in the default time
	 * zone.
	 */
	@Override
	public String toString() {
		return "InfoBaseConnectionInfo [infoBaseConnectionId=" + infoBaseConnectionId + ", appId=" + appId
				+ ", blockedByDbms=" + blockedByDbms + ", bytesAll=" + bytesAll + ", bytesLast5Min=" + bytesLast5Min
				+ ", callsAll=" + callsAll + ", callsLast5Min=" + callsLast5Min + ", connectedAt=" + connectedAt
				+ ", connId=" + connId + ", dbConnMode=" + dbConnMode + ", dbmsBytesAll=" + dbmsBytesAll
				+ ", dbmsBytesLast5Min=" + dbmsBytesLast5Min + ", dbProcInfo=" + dbProcInfo + ", dbProcTook="
				+ dbProcTook + ", dbProcTookAt=" + dbProcTookAt + ", durationAll=" + durationAll + ", durationAllDbms="
				+ durationAllDbms + ", durationCurrent=" + durationCurrent + ", durationCurrentDbms="
				+ durationCurrentDbms + ", durationLast5Min=" + durationLast5Min + ", durationLast5MinDbms="
				+ durationLast5MinDbms + ", hostName=" + hostName + ", ibConnMode=" + ibConnMode + ", threadMode="
				+ threadMode + ", userName=" + userName + ", memoryCurrent=" + memoryCurrent + ", memoryLast5Min="
				+ memoryLast5Min + ", memoryTotal=" + memoryTotal + ", readBytesCurrent=" + readBytesCurrent
				+ ", readBytesLast5Min=" + readBytesLast5Min + ", readBytesTotal=" + readBytesTotal
				+ ", writeBytesCurrent=" + writeBytesCurrent + ", writeBytesLast5Min=" + writeBytesLast5Min
				+ ", writeBytesTotal=" + writeBytesTotal + "]";
	}

	@Override
	public UUID getInfoBaseConnectionId() {
		return infoBaseConnectionId;
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public int getBlockedByDbms() {
		return blockedByDbms;
	}

	@Override
	public long getBytesAll() {
		return bytesAll;
	}

	@Override
	public long getBytesLast5Min() {
		return bytesLast5Min;
	}

	@Override
	public long getCallsAll() {
		return callsAll;
	}

	@Override
	public long getCallsLast5Min() {
		return callsLast5Min;
	}

	/**
	 * Returns the stored reference itself, so a caller that mutates the returned Date alters this
	 * snapshot.
	 */
	@Override
	public Date getConnectedAt() {
		return connectedAt;
	}

	@Override
	public int getConnId() {
		return connId;
	}

	@Override
	public int getDbConnMode() {
		return dbConnMode;
	}

	@Override
	public long getDbmsBytesAll() {
		return dbmsBytesAll;
	}

	@Override
	public long getDbmsBytesLast5Min() {
		return dbmsBytesLast5Min;
	}

	@Override
	public String getDbProcInfo() {
		return dbProcInfo;
	}

	@Override
	public int getDbProcTook() {
		return dbProcTook;
	}

	@Override
	public Date getDbProcTookAt() {
		return dbProcTookAt;
	}

	@Override
	public int getDurationAll() {
		return durationAll;
	}

	@Override
	public int getDurationAllDbms() {
		return durationAllDbms;
	}

	@Override
	public int getDurationCurrent() {
		return durationCurrent;
	}

	@Override
	public int getDurationCurrentDbms() {
		return durationCurrentDbms;
	}

	@Override
	public long getDurationLast5Min() {
		return durationLast5Min;
	}

	@Override
	public long getDurationLast5MinDbms() {
		return durationLast5MinDbms;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public int getIbConnMode() {
		return ibConnMode;
	}

	@Override
	public int getThreadMode() {
		return threadMode;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	public long getMemoryCurrent() {
		return memoryCurrent;
	}

	public long getMemoryLast5Min() {
		return memoryLast5Min;
	}

	public long getMemoryTotal() {
		return memoryTotal;
	}

	@Override
	public long getReadBytesCurrent() {
		return readBytesCurrent;
	}

	@Override
	public long getReadBytesLast5Min() {
		return readBytesLast5Min;
	}

	@Override
	public long getReadBytesTotal() {
		return readBytesTotal;
	}

	@Override
	public long getWriteBytesCurrent() {
		return writeBytesCurrent;
	}

	@Override
	public long getWriteBytesLast5Min() {
		return writeBytesLast5Min;
	}

	@Override
	public long getWriteBytesTotal() {
		return writeBytesTotal;
	}

	/**
	 * Mutable, chainable accumulator for the snapshot's values. Each setter overwrites its field
	 * and returns this, so the last call for a field wins. build() can be called repeatedly, and
	 * each call yields a new object reflecting the builder's state at that moment, though the Date
	 * references are shared. The fields are plain and unsynchronized.
	 */
	static class Builder {

		/**
		 * Final, so the id cannot change once the Builder exists, and there is no setter for it.
		 */
		private final UUID infoBaseConnectionId;
		/**
		 * Unset fields keep Java defaults, so build() with no setters gives zeros and nulls for
		 * everything except the id.
		 */
		private String appId;
		private int blockedByDbms;
		private long bytesAll;
		private long bytesLast5Min;
		private long callsAll;
		private long callsLast5Min;
		private Date connectedAt;
		private int connId;
		private int dbConnMode;
		private long dbmsBytesAll;
		private long dbmsBytesLast5Min;
		private String dbProcInfo;
		private int dbProcTook;
		private Date dbProcTookAt;
		private int durationAll;
		private int durationAllDbms;
		private int durationCurrent;
		private int durationCurrentDbms;
		private long durationLast5Min;
		private long durationLast5MinDbms;
		private String hostName;
		private int ibConnMode;
		private int threadMode;
		private String userName;
		private long memoryCurrent;
		private long memoryLast5Min;
		private long memoryTotal;
		private long readBytesCurrent;
		private long readBytesLast5Min;
		private long readBytesTotal;
		private long writeBytesCurrent;
		private long writeBytesLast5Min;
		private long writeBytesTotal;

		/**
		 * Package-private; builder(id) in the outer class is the usual way to get one.
		 */
		Builder(UUID infoBaseConnectionId) {
			this.infoBaseConnectionId = infoBaseConnectionId;
		}

		/**
		 * Passes all accumulated values to the private constructor in the order of its parameter
		 * list. Adding a value means updating together the field lists, this call, the
		 * constructor, toString, a setter and a getter.
		 */
		InfoBaseConnectionInfo build() {
			return new InfoBaseConnectionInfo(infoBaseConnectionId, appId, blockedByDbms, bytesAll, bytesLast5Min,
					callsAll, callsLast5Min, connectedAt, connId, dbConnMode, dbmsBytesAll, dbmsBytesLast5Min,
					dbProcInfo, dbProcTook, dbProcTookAt, durationAll, durationAllDbms, durationCurrent,
					durationCurrentDbms, durationLast5Min, durationLast5MinDbms, hostName, ibConnMode, threadMode,
					userName, memoryCurrent, memoryLast5Min, memoryTotal, readBytesCurrent, readBytesLast5Min,
					readBytesTotal, writeBytesCurrent, writeBytesLast5Min, writeBytesTotal);
		}

		Builder appId(String val) {
			appId = val;
			return this;
		}

		Builder blockedByDbms(int val) {
			blockedByDbms = val;
			return this;
		}

		Builder bytesAll(long val) {
			bytesAll = val;
			return this;
		}

		Builder bytesLast5Min(long val) {
			bytesLast5Min = val;
			return this;
		}

		/**
		 * Accepts an int and widens it to the long field, while callsLast5Min takes a long. Values
		 * beyond the int range therefore cannot be passed through this setter.
		 */
		Builder callsAll(int val) {
			callsAll = val;
			return this;
		}

		Builder callsLast5Min(long val) {
			callsLast5Min = val;
			return this;
		}

		Builder connectedAt(Date val) {
			connectedAt = val;
			return this;
		}

		Builder connId(int val) {
			connId = val;
			return this;
		}

		Builder dbConnMode(int val) {
			dbConnMode = val;
			return this;
		}

		Builder dbmsBytesAll(long val) {
			dbmsBytesAll = val;
			return this;
		}

		Builder dbmsBytesLast5Min(long val) {
			dbmsBytesLast5Min = val;
			return this;
		}

		Builder dbProcInfo(String val) {
			dbProcInfo = val;
			return this;
		}

		Builder dbProcTook(int val) {
			dbProcTook = val;
			return this;
		}

		Builder dbProcTookAt(Date val) {
			dbProcTookAt = val;
			return this;
		}

		/**
		 * The durationAll/durationCurrent setters take int to match their int fields, while the
		 * Last5Min duration setters below take long.
		 */
		Builder durationAll(int val) {
			durationAll = val;
			return this;
		}

		Builder durationAllDbms(int val) {
			durationAllDbms = val;
			return this;
		}

		Builder durationCurrent(int val) {
			durationCurrent = val;
			return this;
		}

		Builder durationCurrentDbms(int val) {
			durationCurrentDbms = val;
			return this;
		}

		Builder durationLast5Min(long val) {
			durationLast5Min = val;
			return this;
		}

		Builder durationLast5MinDbms(long val) {
			durationLast5MinDbms = val;
			return this;
		}

		Builder hostName(String val) {
			hostName = val;
			return this;
		}

		Builder ibConnMode(int val) {
			ibConnMode = val;
			return this;
		}

		Builder threadMode(int val) {
			threadMode = val;
			return this;
		}

		Builder userName(String val) {
			userName = val;
			return this;
		}

		Builder memoryCurrent(long val) {
			memoryCurrent = val;
			return this;
		}

		Builder memoryLast5Min(long val) {
			memoryLast5Min = val;
			return this;
		}

		Builder memoryTotal(long val) {
			memoryTotal = val;
			return this;
		}

		Builder readBytesCurrent(long val) {
			readBytesCurrent = val;
			return this;
		}

		Builder readBytesLast5Min(long val) {
			readBytesLast5Min = val;
			return this;
		}

		Builder readBytesTotal(long val) {
			readBytesTotal = val;
			return this;
		}

		Builder writeBytesCurrent(long val) {
			writeBytesCurrent = val;
			return this;
		}

		Builder writeBytesLast5Min(long val) {
			writeBytesLast5Min = val;
			return this;
		}

		Builder writeBytesTotal(long val) {
			writeBytesTotal = val;
			return this;
		}

	}

}
