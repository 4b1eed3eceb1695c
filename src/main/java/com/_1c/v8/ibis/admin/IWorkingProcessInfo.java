/*
 * Exposes a read-only view of a working process: its UUID and PID string, host and main port, and
 * average call timings as doubles. It also covers connection, capacity, memory and selection
 * figures, start time, licenses, an enable flag and several int status values.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface IWorkingProcessInfo {
	UUID getWorkingProcessId();
	double getAvgBackCallTime();
	double getAvgCallTime();
	double getAvgDBCallTime();
	double getAvgLockCallTime();
	double getAvgServerCallTime();
	double getAvgThreads();
	int getCapacity();
	int getConnections();
	String getHostName();
	boolean isEnable();
	List<ILicenseInfo> getLicense();
	int getMainPort();
	long getMemoryExcessTime();
	int getMemorySize();
	String getPid();
	int getRunning();
	int getSelectionSize();
	Date getStartedAt();
	int getUse();
    int getAvailablePerfomance();
}
