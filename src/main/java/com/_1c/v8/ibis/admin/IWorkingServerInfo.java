/*
 * Describes a working server as a bean. The working server id, name and cluster main port are
 * read-only. Host, main port, main-server flag, per-process limits, memory limits,
 * dedicated-managers flag and port ranges have setters. Port ranges are held as a list of
 * IPortRangeInfo.
 */
package com._1c.v8.ibis.admin;

import java.util.List;
import java.util.UUID;

public interface IWorkingServerInfo {
	
	UUID getWorkingServerId();
	
	String getHostName();
	void setHostName(String value);
	
	int getMainPort();
	void setMainPort(int value);

	String getName();
			
	boolean isMainServer();
	void setMainServer(boolean value);

	int getInfoBasesPerWorkingProcessLimit();
	void setInfoBasesPerWorkingProcessLimit(int value);
	long getWorkingProcessMemoryLimit();
	void setWorkingProcessMemoryLimit(long value);
		
	int getConnectionsPerWorkingProcessLimit();
	void setConnectionsPerWorkingProcessLimit(int value);
	
	int getClusterMainPort();
	
	boolean isDedicatedManagers();
	void setDedicatedManagers(boolean value);

	List<IPortRangeInfo> getPortRanges();
	void setPortRanges(List<IPortRangeInfo> value);
	
	long getSafeWorkingProcessesMemoryLimit();
	void setSafeWorkingProcessesMemoryLimit(long value);
	
	long getSafeCallMemoryLimit();
	void setSafeCallMemoryLimit(long value);
	
}
