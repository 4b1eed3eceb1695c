/*
 * Read-only, detailed statistics for one infobase connection, in the form getInfoBaseConnections
 * returns. Unlike IInfoBaseConnectionShort, it carries byte, call, duration, memory and read and
 * write counters.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

public interface IInfoBaseConnectionInfo
{
    
	UUID getInfoBaseConnectionId();
	
	String getAppId();
	
	int getBlockedByDbms();
	
	long getBytesAll();

	long getBytesLast5Min();
	
	long getCallsAll();

	long getCallsLast5Min();

	Date getConnectedAt();
	
	int getConnId();
	
	int getDbConnMode();

	long getDbmsBytesAll();

	long getDbmsBytesLast5Min();
	
	String getDbProcInfo();
	
	int getDbProcTook();
	
	Date getDbProcTookAt();

	/**
	 * Total and current durations are int, but the last-5-minute durations are long, so the two
	 * kinds need different storage and casts.
	 */
	int getDurationAll();
	
	int getDurationAllDbms();
	
	int getDurationCurrent();
	
	int getDurationCurrentDbms();
	
	long getDurationLast5Min();
	
	long getDurationLast5MinDbms();
	
	String getHostName();

	int getIbConnMode();
	
	int getThreadMode();
	
	String getUserName();
	
	long getMemoryCurrent();
	
	long getMemoryLast5Min();
	
	long getMemoryTotal();
	
	long getReadBytesCurrent();
	
	long getReadBytesLast5Min();
	
	long getReadBytesTotal();
	
	long getWriteBytesCurrent();
	
	long getWriteBytesLast5Min();
	
	long getWriteBytesTotal();
	
}
