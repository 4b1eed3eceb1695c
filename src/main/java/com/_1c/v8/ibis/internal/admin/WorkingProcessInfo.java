/*
 * Holds a snapshot of one working process's reported values and implements IWorkingProcessInfo.
 * Averages are doubles, counts and sizes are ints, and it also carries a host name, pid string,
 * port, start date and licenses. Unlike SessionInfo it has no builder: callers pass all 21 values
 * by position to the public constructor, and the object then only answers through getters and
 * toString.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.admin.IWorkingProcessInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Fields are assigned once in the constructor and nothing in this class assigns them afterwards,
 * including use, the one field not declared final.
 */
public final class WorkingProcessInfo implements IWorkingProcessInfo {

	private final UUID processId;
	private final double avgBackCallTime;
	private final double avgCallTime;
	private final double avgDBCallTime;
	private final double avgLockCallTime;
	private final double avgServerCallTime;
	private final double avgThreads;
	private final int capacity;
	private final int connections;
	private final String hostName;
	private final boolean enable;
	private final List<ILicenseInfo> licenses;
	private final int mainPort;
	private final long memoryExcessTime;
	private final int memorySize;
	private final String pid;
	private final int running;
	private final int selectionSize;
	private final Date startedAt;
	private int use;
	private final int availablePerfomance;

	/**
	 * Arguments match by position only; six doubles run in a row, then capacity and connections
	 * are both ints, and several more ints follow among other types, so a misordered call compiles
	 * and silently swaps values.
	 */
	public WorkingProcessInfo(UUID processId, double avgBackCallTime, double avgCallTime, double avgDBCallTime, double avgLockCallTime,
			double avgServerCallTime, double avgThreads, int capacity, int connections, String hostName, boolean enable,
			List<ILicenseInfo> licenses, int mainPort, long memoryExcessTime, int memorySize, String pid, int running,
			int selectionSize, Date startedAt, int use, int availablePerfomance) {

		this.processId = processId;
		this.avgBackCallTime = avgBackCallTime;
		this.avgCallTime = avgCallTime;
		this.avgDBCallTime = avgDBCallTime;
		this.avgLockCallTime = avgLockCallTime;
		this.avgServerCallTime = avgServerCallTime;
		this.avgThreads = avgThreads;
		this.capacity = capacity;
		this.connections = connections;
		this.hostName = hostName;
		this.enable = enable;
		this.licenses = licenses;
		this.mainPort = mainPort;
		this.memoryExcessTime = memoryExcessTime;
		this.memorySize = memorySize;
		this.pid = pid;
		this.running = running;
		this.selectionSize = selectionSize;
		this.startedAt = startedAt;
		this.use = use;
		this.availablePerfomance = availablePerfomance;
	}

	/**
	 * Lists every field in declaration order; licenses prints through the list's toString and a
	 * null reference prints as "null".
	 */
	@Override
	public String toString() {
		return "WorkingProcessInfo [processId=" + processId + ", avgBackCallTime=" + avgBackCallTime + ", avgCallTime="
				+ avgCallTime + ", avgDBCallTime=" + avgDBCallTime + ", avgLockCallTime=" + avgLockCallTime
				+ ", avgServerCallTime=" + avgServerCallTime + ", avgThreads=" + avgThreads + ", capacity=" + capacity
				+ ", connections=" + connections + ", hostName=" + hostName + ", enable=" + enable + ", licenses="
				+ licenses + ", mainPort=" + mainPort + ", memoryExcessTime=" + memoryExcessTime + ", memorySize="
				+ memorySize + ", pid=" + pid + ", running=" + running + ", selectionSize=" + selectionSize
				+ ", startedAt=" + startedAt + ", use=" + use + ", availablePerfomance=" + availablePerfomance + "]";
	}

	/**
	 * The accessor name differs from the field: it returns processId.
	 */
	public UUID getWorkingProcessId() {
		return processId;
	}

	public double getAvgBackCallTime() {
		return avgBackCallTime;
	}

	public double getAvgCallTime() {
		return avgCallTime;
	}

	public double getAvgDBCallTime() {
		return avgDBCallTime;
	}

	public double getAvgLockCallTime() {
		return avgLockCallTime;
	}

	public double getAvgServerCallTime() {
		return avgServerCallTime;
	}

	public double getAvgThreads() {
		return avgThreads;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getConnections() {
		return connections;
	}

	public String getHostName() {
		return hostName;
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * Despite the singular name, returns the whole licenses list as a new read-only view on each
	 * call; the view tracks changes to the list given to the constructor, and
	 * Collections.unmodifiableList throws NullPointerException if that argument was null.
	 */
	public List<ILicenseInfo> getLicense() {
		return Collections.unmodifiableList(licenses);
	}

	public int getMainPort() {
		return mainPort;
	}

	public long getMemoryExcessTime() {
		return memoryExcessTime;
	}

	public int getMemorySize() {
		return memorySize;
	}

	public String getPid() {
		return pid;
	}

	public int getRunning() {
		return running;
	}

	public int getSelectionSize() {
		return selectionSize;
	}

	/**
	 * Returns the stored Date instance itself, so changing it through the result changes the start
	 * time this object reports.
	 */
	public Date getStartedAt() {
		return startedAt;
	}

	public int getUse() {
		return use;
	}

	public int getAvailablePerfomance() {
		return availablePerfomance;
	}
}
