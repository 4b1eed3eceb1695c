/*
 * Read-write view of a cluster's settings, used by IAgentAdminConnection to list, read and
 * register clusters. Every setting has a getter and a setter except the cluster id, which can only
 * be read.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

public interface IClusterInfo
{
    
	UUID getClusterId();
	
	int getExpirationTimeout();
	
	void setExpirationTimeout(int expirationTimeout);
	
	String getHostName();
	
	void setHostName(String hostName);

	int getLifeTimeLimit();
	
	void setLifeTimeLimit(int lifeTimeLimit);

	int getMainPort();
	
	void setMainPort(int mainPort);

	int getMaxMemorySize();
	
	void setMaxMemorySize(int maxMemorySize);

	int getMaxMemoryTimeLimit();
	
	void setMaxMemoryTimeLimit(int maxMemoryTimeLimit);

	String getName();
	
	void setName(String name);

	int getSecurityLevel();
	
	void setSecurityLevel(int securityLevel);

	int getSessionFaultToleranceLevel();
	
	void setSessionFaultToleranceLevel(int sessionFaultToleranceLevel);
	
	int getLoadBalancingMode();
	
	void setLoadBalancingMode(int loadBalancingMode);
	
	int getClusterRecyclingErrorsCountThreshold();
	
	void setClusterRecyclingErrorsCountThreshold(int errorsCountThreshold);
	
	boolean isClusterRecyclingKillProblemProcesses();
	
	/**
	 * The parameter name differs from the one in ClusterInfo; Java ignores parameter names when
	 * overriding, and only the types must match.
	 */
	void setClusterRecyclingKillProblemProcesses(boolean isClusterRecyclingKillProblemProcesses);
	
}
