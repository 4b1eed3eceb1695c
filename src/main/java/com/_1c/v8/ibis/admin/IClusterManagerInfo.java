/*
 * Read-only cluster manager data; with no setters, callers can only inspect it.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

public interface IClusterManagerInfo
{
    
	UUID getClusterManagerId();
    
	String getDescr();
	
	String getHostName();

	int getMainManager();
	
	int getMainPort();

	String getPid();

}
