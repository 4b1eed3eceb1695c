/*
 * Read-only summary of a connection that names its infobase and working process by UUID, which are
 * ids that other connection calls take.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

public interface IInfoBaseConnectionShort
{
    
	UUID getInfoBaseConnectionId();
	
	String getApplication();
	
	int getBlockedByLs();
	
	Date getConnectedAt();
	
	int getConnId();
	
	String getHost();

	UUID getInfoBaseId();
	
	UUID getWorkingProcessId();

	int getSessionNumber();
	
}
