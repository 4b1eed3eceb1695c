/*
 * Holds one immutable snapshot of a session's reported values. These are UUID identifiers, dates,
 * counters, byte totals, durations, and memory, I/O and CPU figures, many grouped by current,
 * last-5-minute and all-time naming, plus a licenses list and a service name. Code in the same
 * package gets a Builder through builder(sid), calls any of its chained setters in any order, then
 * calls build(), which hands every builder field by position to the private constructor. Adding a
 * value means changing the field, constructor, getter, builder field and setter, build() argument
 * list and toString together.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.admin.ISessionInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Instances can only come from Builder.build(), because the constructor is private; every field is
 * final, so a built object never changes its references, although the Date objects and licenses
 * list it points to are held as received.
 */
public final class SessionInfo implements ISessionInfo {

	/**
	 * Package-private entry point, so only classes in this package can assemble a SessionInfo; sid
	 * is fixed here and no setter can change it later, unlike every other value.
	 */
	static Builder builder(UUID sid) {
		return new Builder(sid);
	}

	/**
	 * Concatenates all fields in the same order as their declarations; null references print as
	 * "null", licenses prints through its list's own toString and dates through Date.toString, so
	 * the text suits logs and debugging rather than parsing.
	 */
	@Override
	public String toString() {
		return "SessionInfo [sid=" + sid + ", appId=" + appId + ", blockedByDbms=" + blockedByDbms + ", blockedByLs="
				+ blockedByLs + ", bytesAll=" + bytesAll + ", bytesLast5Min=" + bytesLast5Min + ", callsAll="
				+ callsAll + ", callsLast5Min=" + callsLast5Min + ", connectionId=" + connectionId + ", dbmsBytesAll="
				+ dbmsBytesAll + ", dbmsBytesLast5Min=" + dbmsBytesLast5Min + ", dbProcInfo=" + dbProcInfo
				+ ", dbProcTook=" + dbProcTook + ", dbProcTookAt=" + dbProcTookAt + ", durationAll=" + durationAll
				+ ", durationAllDbms=" + durationAllDbms + ", durationCurrent=" + durationCurrent
				+ ", durationCurrentDbms=" + durationCurrentDbms + ", durationLast5Min=" + durationLast5Min
				+ ", durationLast5MinDbms=" + durationLast5MinDbms + ", host=" + host + ", infoBaseId=" + infoBaseId
				+ ", lastActiveAt=" + lastActiveAt + ", licenses=" + licenses + ", locale=" + locale
				+ ", workingProcessId=" + workingProcessId + ", sessionId=" + sessionId + ", startedAt=" + startedAt
				+ ", userName=" + userName + ", hibernate=" + hibernate + ", passiveSessionHibernateTime="
				+ passiveSessionHibernateTime + ", hibernateSessionTerminateTime=" + hibernateSessionTerminateTime
				+ ", memoryCurrent=" + memoryCurrent + ", memoryLast5Min=" + memoryLast5Min + ", memoryTotal="
				+ memoryTotal + ", readBytesCurrent=" + readBytesCurrent + ", readBytesLast5Min=" + readBytesLast5Min
				+ ", readBytesTotal=" + readBytesTotal + ", writeBytesCurrent=" + writeBytesCurrent
				+ ", writeBytesLast5Min=" + writeBytesLast5Min + ", writeBytesTotal=" + writeBytesTotal
				+ ", durationCurrentService=" + durationCurrentService + ", durationLast5MinService="
				+ durationLast5MinService + ", durationAllService=" + durationAllService + ", currentServiceName="
				+ currentServiceName + ", cpuTimeCurrent=" + cpuTimeCurrent + ", cpuTimeLast5Min=" + cpuTimeLast5Min
				+ ", cpuTimeAll=" + cpuTimeAll + "]";
	}

	/**
	 * Session key supplied to builder(sid); it is the only value the Builder takes through its
	 * constructor.
	 */
	private final UUID sid;
	private final String appId;
	private final int blockedByDbms;
	private final int blockedByLs;
	private final long bytesAll;
	private final long bytesLast5Min;
	/**
	 * callsAll is an int while callsLast5Min is a long, and durationAll and durationLast5Min
	 * follow the same split, so a caller holding a long total must narrow it before calling the
	 * matching int setter.
	 */
	private final int callsAll;
	private final long callsLast5Min;
	private final UUID connectionId;
	private final long dbmsBytesAll;
	private final long dbmsBytesLast5Min;
	private final String dbProcInfo;
	private final int dbProcTook;
	/**
	 * Date fields here and below are stored as received; java.util.Date is mutable, so a change
	 * made through the original reference or through a getter's result shows up in this snapshot.
	 */
	private final Date dbProcTookAt;
	private final int durationAll;
	private final int durationAllDbms;
	private final int durationCurrent;
	private final int durationCurrentDbms;
	private final long durationLast5Min;
	private final long durationLast5MinDbms;
	private final String host;
	private final UUID infoBaseId;
	private final Date lastActiveAt;
	/**
	 * Kept as the exact list passed to the builder; getLicenses wraps it on each call rather than
	 * copying it at construction.
	 */
	private final List<ILicenseInfo> licenses;
	private final String locale;
	private final UUID workingProcessId;
	private final int sessionId;
	private final Date startedAt;
	private final String userName;
	private final boolean hibernate;
	private final int passiveSessionHibernateTime;
	private final int hibernateSessionTerminateTime;
	private final long memoryCurrent;
	private final long memoryLast5Min;
	private final long memoryTotal;
	private final long readBytesCurrent;
	private final long readBytesLast5Min;
	private final long readBytesTotal;
	private final long writeBytesCurrent;
	private final long writeBytesLast5Min;
	private final long writeBytesTotal;
	private final int durationCurrentService;
	private final long durationLast5MinService;
	private final int durationAllService;
	private final String currentServiceName;
	private final long cpuTimeCurrent;
	private final long cpuTimeLast5Min;
	private final long cpuTimeAll;

	/**
	 * Every argument is matched by position, and build() must pass them in exactly this order;
	 * many neighbours share a type (bytesAll and bytesLast5Min are both long, for example), so a
	 * swapped pair still compiles and silently exchanges values.
	 */
	private SessionInfo(UUID sid, String appId, int blockedByDbms, int blockedByLs, long bytesAll, long bytesLast5Min,
			int callsAll, long callsLast5Min, UUID connectionId, long dbmsBytesAll, long dbmsBytesLast5Min,
			String dbProcInfo, int dbProcTook, Date dbProcTookAt, int durationAll, int durationAllDbms,
			int durationCurrent, int durationCurrentDbms, long durationLast5Min, long durationLast5MinDbms, String host,
			UUID infoBaseId, Date lastActiveAt, List<ILicenseInfo> licenses, String locale, UUID workingProcessId,
			int sessionId, Date startedAt, String userName, boolean hibernate, int passiveSessionHibernateTime,
			int hibernateSessionTerminateTime, long memoryCurrent, long memoryLast5Min, long memoryTotal,
			long readBytesCurrent, long readBytesLast5Min, long readBytesTotal, long writeBytesCurrent,
			long writeBytesLast5Min, long writeBytesTotal, int durationCurrentService, long durationLast5MinService,
			int durationAllService, String currentServiceName, long cpuTimeCurrent, long cpuTimeLast5Min,
			long cpuTimeAll) {
		this.sid = sid;
		this.appId = appId;
		this.blockedByDbms = blockedByDbms;
		this.blockedByLs = blockedByLs;
		this.bytesAll = bytesAll;
		this.bytesLast5Min = bytesLast5Min;
		this.callsAll = callsAll;
		this.callsLast5Min = callsLast5Min;
		this.connectionId = connectionId;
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
		this.host = host;
		this.infoBaseId = infoBaseId;
		this.lastActiveAt = lastActiveAt;
		// The list reference is stored without a copy, so the builder, this object and any other
		// holder of that list see the same contents.
		this.licenses = licenses;
		this.locale = locale;
		this.workingProcessId = workingProcessId;
		this.sessionId = sessionId;
		this.startedAt = startedAt;
		this.userName = userName;
		this.hibernate = hibernate;
		this.passiveSessionHibernateTime = passiveSessionHibernateTime;
		this.hibernateSessionTerminateTime = hibernateSessionTerminateTime;
		this.memoryCurrent = memoryCurrent;
		this.memoryLast5Min = memoryLast5Min;
		this.memoryTotal = memoryTotal;
		this.readBytesCurrent = readBytesCurrent;
		this.readBytesLast5Min = readBytesLast5Min;
		this.readBytesTotal = readBytesTotal;
		this.writeBytesCurrent = writeBytesCurrent;
		this.writeBytesLast5Min = writeBytesLast5Min;
		this.writeBytesTotal = writeBytesTotal;
		this.durationCurrentService = durationCurrentService;
		this.durationLast5MinService = durationLast5MinService;
		this.durationAllService = durationAllService;
		this.currentServiceName = currentServiceName;
		this.cpuTimeCurrent = cpuTimeCurrent;
		this.cpuTimeLast5Min = cpuTimeLast5Min;
		this.cpuTimeAll = cpuTimeAll;
	}

	public UUID getSid() {
		return sid;
	}

	public String getAppId() {
		return appId;
	}

	public int getBlockedByDbms() {
		return blockedByDbms;
	}

	public int getBlockedByLs() {
		return blockedByLs;
	}

	public long getBytesAll() {
		return bytesAll;
	}

	public long getBytesLast5Min() {
		return bytesLast5Min;
	}

	public int getCallsAll() {
		return callsAll;
	}

	public long getCallsLast5Min() {
		return callsLast5Min;
	}

	public UUID getConnectionId() {
		return connectionId;
	}

	public long getDbmsBytesAll() {
		return dbmsBytesAll;
	}

	public long getDbmsBytesLast5Min() {
		return dbmsBytesLast5Min;
	}

	public String getDbProcInfo() {
		return dbProcInfo;
	}

	public int getDbProcTook() {
		return dbProcTook;
	}

	/**
	 * Returns the stored Date itself, not a copy; getLastActiveAt and getStartedAt behave the same
	 * way.
	 */
	public Date getDbProcTookAt() {
		return dbProcTookAt;
	}

	public int getDurationAll() {
		return durationAll;
	}

	public int getDurationAllDbms() {
		return durationAllDbms;
	}

	public int getDurationCurrent() {
		return durationCurrent;
	}

	public int getDurationCurrentDbms() {
		return durationCurrentDbms;
	}

	public long getDurationLast5Min() {
		return durationLast5Min;
	}

	public long getDurationLast5MinDbms() {
		return durationLast5MinDbms;
	}

	public String getHost() {
		return host;
	}

	public UUID getInfoBaseId() {
		return infoBaseId;
	}

	public Date getLastActiveAt() {
		return lastActiveAt;
	}

	/**
	 * Wraps the stored list in a fresh read-only view on each call; the view still reflects later
	 * changes made through the original list, and Collections.unmodifiableList throws
	 * NullPointerException when licenses was never set on the builder.
	 */
	public List<ILicenseInfo> getLicenses() {
		return Collections.unmodifiableList(licenses);
	}

	public String getLocale() {
		return locale;
	}

	public UUID getWorkingProcessId() {
		return workingProcessId;
	}

	public int getSessionId() {
		return sessionId;
	}

	public Date getStartedAt() {
		return startedAt;
	}

	public String getUserName() {
		return userName;
	}

	public boolean getHibernate() {
		return hibernate;
	}

	public int getPassiveSessionHibernateTime() {
		return passiveSessionHibernateTime;
	}

	/**
	 * The accessor name says Termination while the field and builder setter say Terminate; it
	 * returns the value passed to hibernateSessionTerminateTime(int).
	 */
	public int getHibernateSessionTerminationTime() {
		return hibernateSessionTerminateTime;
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

	public long getReadBytesCurrent() {
		return readBytesCurrent;
	}

	public long getReadBytesLast5Min() {
		return readBytesLast5Min;
	}

	public long getReadBytesTotal() {
		return readBytesTotal;
	}

	public long getWriteBytesCurrent() {
		return writeBytesCurrent;
	}

	public long getWriteBytesLast5Min() {
		return writeBytesLast5Min;
	}

	public long getWriteBytesTotal() {
		return writeBytesTotal;
	}

	public int getDurationCurrentService() {
		return durationCurrentService;
	}

	public long getDurationLast5MinService() {
		return durationLast5MinService;
	}

	public int getDurationAllService() {
		return durationAllService;
	}

	public String getCurrentServiceName() {
		return currentServiceName;
	}

	public long getCpuTimeCurrent() {
		return cpuTimeCurrent;
	}

	public long getCpuTimeLast5Min() {
		return cpuTimeLast5Min;
	}

	public long getCpuTimeAll() {
		return cpuTimeAll;
	}

	/**
	 * Mutable, unsynchronized accumulator for one SessionInfo. Any setter left uncalled keeps its
	 * field at the Java default, so numbers read 0, hibernate reads false, and UUID, String, Date
	 * and list fields stay null in the built object.
	 */
	static final class Builder {

		/**
		 * Only sid is required up front, and it is final, so every object one builder produces
		 * carries the same sid.
		 */
		Builder(UUID sid) {
			this.sid = sid;
		}

		/**
		 * Can be called more than once: each call creates a new SessionInfo from the values set so
		 * far, so later setter calls affect only later builds, except that the licenses list and
		 * Date objects are the same instances in every build.
		 */
		SessionInfo build() {
			return new SessionInfo(sid, appId, blockedByDbms, blockedByLs, bytesAll, bytesLast5Min, callsAll,
					callsLast5Min, connectionId, dbmsBytesAll, dbmsBytesLast5Min, dbProcInfo, dbProcTook, dbProcTookAt,
					durationAll, durationAllDbms, durationCurrent, durationCurrentDbms, durationLast5Min,
					durationLast5MinDbms, host, infoBaseId, lastActiveAt, licenses, locale, workingProcessId, sessionId,
					startedAt, userName, hibernate, passiveSessionHibernateTime, hibernateSessionTerminateTime,
					memoryCurrent, memoryLast5Min, memoryTotal, readBytesCurrent, readBytesLast5Min, readBytesTotal,
					writeBytesCurrent, writeBytesLast5Min, writeBytesTotal, durationCurrentService,
					durationLast5MinService, durationAllService, currentServiceName, cpuTimeCurrent, cpuTimeLast5Min,
					cpuTimeAll);
		}

		/**
		 * Each setter overwrites its field and returns this for chaining; calling one twice keeps
		 * the last value, and call order does not matter because nothing is read until build().
		 */
		Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		Builder blockedByDbms(int blockedByDbms) {
			this.blockedByDbms = blockedByDbms;
			return this;
		}

		Builder blockedByLs(int blockedByLs) {
			this.blockedByLs = blockedByLs;
			return this;
		}

		Builder bytesAll(long bytesAll) {
			this.bytesAll = bytesAll;
			return this;
		}

		Builder bytesLast5Min(long bytesLast5Min) {
			this.bytesLast5Min = bytesLast5Min;
			return this;
		}

		Builder callsAll(int callsAll) {
			this.callsAll = callsAll;
			return this;
		}

		Builder callsLast5Min(long callsLast5Min) {
			this.callsLast5Min = callsLast5Min;
			return this;
		}

		Builder connectionId(UUID connectionId) {
			this.connectionId = connectionId;
			return this;
		}

		Builder dbmsBytesAll(long dbmsBytesAll) {
			this.dbmsBytesAll = dbmsBytesAll;
			return this;
		}

		Builder dbmsBytesLast5Min(long dbmsBytesLast5Min) {
			this.dbmsBytesLast5Min = dbmsBytesLast5Min;
			return this;
		}

		Builder dbProcInfo(String dbProcInfo) {
			this.dbProcInfo = dbProcInfo;
			return this;
		}

		Builder dbProcTook(int dbProcTook) {
			this.dbProcTook = dbProcTook;
			return this;
		}

		Builder dbProcTookAt(Date dbProcTookAt) {
			this.dbProcTookAt = dbProcTookAt;
			return this;
		}

		Builder durationAll(int durationAll) {
			this.durationAll = durationAll;
			return this;
		}

		Builder durationAllDbms(int durationAllDbms) {
			this.durationAllDbms = durationAllDbms;
			return this;
		}

		Builder durationCurrent(int durationCurrent) {
			this.durationCurrent = durationCurrent;
			return this;
		}

		Builder durationCurrentDbms(int durationCurrentDbms) {
			this.durationCurrentDbms = durationCurrentDbms;
			return this;
		}

		Builder durationLast5Min(long durationLast5Min) {
			this.durationLast5Min = durationLast5Min;
			return this;
		}

		Builder durationLast5MinDbms(long durationLast5MinDbms) {
			this.durationLast5MinDbms = durationLast5MinDbms;
			return this;
		}

		Builder host(String host) {
			this.host = host;
			return this;
		}

		Builder infoBaseId(UUID infoBaseId) {
			this.infoBaseId = infoBaseId;
			return this;
		}

		Builder lastActiveAt(Date lastActiveAt) {
			this.lastActiveAt = lastActiveAt;
			return this;
		}

		/**
		 * Stores the caller's list reference; passing null or never calling this leaves licenses
		 * null, which makes getLicenses throw on the built object.
		 */
		Builder licenses(List<ILicenseInfo> licenses) {
			this.licenses = licenses;
			return this;
		}

		Builder locale(String locale) {
			this.locale = locale;
			return this;
		}

		Builder workingProcessId(UUID workingProcessId) {
			this.workingProcessId = workingProcessId;
			return this;
		}

		Builder sessionId(int sessionId) {
			this.sessionId = sessionId;
			return this;
		}

		Builder startedAt(Date startedAt) {
			this.startedAt = startedAt;
			return this;
		}

		Builder userName(String userName) {
			this.userName = userName;
			return this;
		}

		Builder hibernate(boolean hibernate) {
			this.hibernate = hibernate;
			return this;
		}

		Builder passiveSessionHibernateTime(int passiveSessionHibernateTime) {
			this.passiveSessionHibernateTime = passiveSessionHibernateTime;
			return this;
		}

		Builder hibernateSessionTerminateTime(int hibernateSessionTerminateTime) {
			this.hibernateSessionTerminateTime = hibernateSessionTerminateTime;
			return this;
		}

		Builder memoryCurrent(long memoryCurrent) {
			this.memoryCurrent = memoryCurrent;
			return this;
		}

		Builder memoryLast5Min(long memoryLast5Min) {
			this.memoryLast5Min = memoryLast5Min;
			return this;
		}

		Builder memoryTotal(long memoryTotal) {
			this.memoryTotal = memoryTotal;
			return this;
		}

		Builder readBytesCurrent(long readBytesCurrent) {
			this.readBytesCurrent = readBytesCurrent;
			return this;
		}

		Builder readBytesLast5Min(long readBytesLast5Min) {
			this.readBytesLast5Min = readBytesLast5Min;
			return this;
		}

		Builder readBytesTotal(long readBytesTotal) {
			this.readBytesTotal = readBytesTotal;
			return this;
		}

		Builder writeBytesCurrent(long writeBytesCurrent) {
			this.writeBytesCurrent = writeBytesCurrent;
			return this;
		}

		Builder writeBytesLast5Min(long writeBytesLast5Min) {
			this.writeBytesLast5Min = writeBytesLast5Min;
			return this;
		}

		Builder writeBytesTotal(long writeBytesTotal) {
			this.writeBytesTotal = writeBytesTotal;
			return this;
		}

		Builder durationCurrentService(int durationCurrentService) {
			this.durationCurrentService = durationCurrentService;
			return this;
		}

		Builder durationLast5MinService(long durationLast5MinService) {
			this.durationLast5MinService = durationLast5MinService;
			return this;
		}

		Builder durationAllService(int durationAllService) {
			this.durationAllService = durationAllService;
			return this;
		}

		Builder currentServiceName(String currentServiceName) {
			this.currentServiceName = currentServiceName;
			return this;
		}

		Builder cpuTimeCurrent(long cpuTimeCurrent) {
			this.cpuTimeCurrent = cpuTimeCurrent;
			return this;
		}

		Builder cpuTimeLast5Min(long cpuTimeLast5Min) {
			this.cpuTimeLast5Min = cpuTimeLast5Min;
			return this;
		}

		Builder cpuTimeAll(long cpuTimeAll) {
			this.cpuTimeAll = cpuTimeAll;
			return this;
		}

		/**
		 * Set only by the constructor, so no setter exists for it.
		 */
		private final UUID sid;
		private String appId;
		private int blockedByDbms;
		private int blockedByLs;
		private long bytesAll;
		private long bytesLast5Min;
		private int callsAll;
		private long callsLast5Min;
		private UUID connectionId;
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
		private String host;
		private UUID infoBaseId;
		private Date lastActiveAt;
		/**
		 * Starts as null until licenses(List) is called, and build() passes null through
		 * unchanged.
		 */
		private List<ILicenseInfo> licenses;
		private String locale;
		private UUID workingProcessId;
		private int sessionId;
		private Date startedAt;
		private String userName;
		private boolean hibernate;
		private int passiveSessionHibernateTime;
		private int hibernateSessionTerminateTime;
		private long memoryCurrent;
		private long memoryLast5Min;
		private long memoryTotal;
		private long readBytesCurrent;
		private long readBytesLast5Min;
		private long readBytesTotal;
		private long writeBytesCurrent;
		private long writeBytesLast5Min;
		private long writeBytesTotal;
		private int durationCurrentService;
		private long durationLast5MinService;
		private int durationAllService;
		private String currentServiceName;
		private long cpuTimeCurrent;
		private long cpuTimeLast5Min;
		private long cpuTimeAll;
	}

}
