/*
 * Exposes a read-only view of one session: its identifiers, host, user, locale and timestamps, the
 * licenses it holds, its hibernation settings, and usage counters for bytes, calls, DBMS work,
 * memory, reads, writes, service time and CPU time. Most counters come in current,
 * last-five-minutes and total or all variants. No setters are declared, so only implementations
 * decide the values.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface ISessionInfo {
	UUID getSid();
	String getAppId();
	int getBlockedByDbms();
	int getBlockedByLs();	
	long getBytesAll();
	long getBytesLast5Min();
	/**
	 * Widths are mixed here: getCallsAll returns an int while getCallsLast5Min returns a long. The
	 * duration and service counters split the same way between int and long.
	 */
	int getCallsAll();	
	long getCallsLast5Min();	
	UUID getConnectionId();	
	long getDbmsBytesAll();
	long getDbmsBytesLast5Min();
	String getDbProcInfo();
	int getDbProcTook();
	Date getDbProcTookAt();
	int getDurationAll();
	int getDurationAllDbms();
	int getDurationCurrent();
	int getDurationCurrentDbms();
	long getDurationLast5Min();
	long getDurationLast5MinDbms();
	String getHost();
	UUID getInfoBaseId();
	Date getLastActiveAt();
	List<ILicenseInfo> getLicenses();
	String getLocale();	
	UUID getWorkingProcessId();
	int getSessionId();
	Date getStartedAt();
	String getUserName();
	boolean getHibernate(); 
	int getPassiveSessionHibernateTime();
	int getHibernateSessionTerminationTime();
    long getMemoryCurrent();
    long getMemoryLast5Min();
    long getMemoryTotal();
    long getReadBytesCurrent();
    long getReadBytesLast5Min();
    long getReadBytesTotal();
    long getWriteBytesCurrent();
    long getWriteBytesLast5Min();
    long getWriteBytesTotal();
    int getDurationCurrentService();
    long getDurationLast5MinService();
    int getDurationAllService();
    String getCurrentServiceName();
    long getCpuTimeCurrent();
    long getCpuTimeLast5Min();
    long getCpuTimeAll(); 
}
