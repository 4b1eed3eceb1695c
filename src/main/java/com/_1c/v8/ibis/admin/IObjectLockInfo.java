/*
 * Read-only lock entry, the element type of the lock list calls on IAgentAdminConnection.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

public interface IObjectLockInfo
{
    
	UUID getConnectionId();
	
	String getLockDescr();
	
	Date getLockedAt();
	
	UUID getObject();

	UUID getSid();

}
