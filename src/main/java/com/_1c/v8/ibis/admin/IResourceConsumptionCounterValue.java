/*
 * Read-only readings for one object, returned by getResourceConsumptionCounterValues; every
 * measure is a long, so large byte and time totals fit.
 */
package com._1c.v8.ibis.admin;

public interface IResourceConsumptionCounterValue
{
	String getObject();
	
	long getCollectionTime();
	
	long getDuration();
	
	long getCpuTime();
	
	long getMemory();
	
	long getReadBytes();
	
	long getWriteBytes();
	
	long getDurationDbms();
	
	long getDbmsBytes();
	
	long getDurationService();
	
	long getCalls();
	
	long getActiveSessionCount();
	
	long getSessionCount();
	
}
