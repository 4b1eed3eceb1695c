/*
 * Mutable holder for a cluster's settings that implements IClusterInfo with plain fields and
 * pass-through accessors. Only the cluster id is final and set in a constructor. Every other field
 * starts at a default and changes only through its setter, which performs no range or null check.
 * IAgentAdminConnection takes and returns clusters typed as IClusterInfo, which this class
 * implements.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

public final class ClusterInfo
	implements IClusterInfo
{
	
	/**
	 * Set once per instance in a constructor and never changed afterwards, since there is no
	 * setter.
	 */
	private final UUID clusterId;
	/**
	 * The numeric limits and levels start at 0 and the kill flag starts at false, so a cluster
	 * built without calling the setters carries these values.
	 */
	private int expirationTimeout = 0;
	private String hostName;
	private int lifeTimeLimit = 0;
	/**
	 * mainPort has no initializer, so it starts at Java's default of 0; hostName and name start at
	 * null.
	 */
	private int mainPort;
	private int maxMemorySize = 0;
	private int maxMemoryTimeLimit = 0;
	private String name;
	private int securityLevel = 0;
	private int sessionFaultToleranceLevel = 0;
	private int loadBalancingMode = 0;
	private int clusterRecyclingErrorsCountThreshold = 0;
	private boolean clusterRecyclingKillProblemProcesses = false;
	
	/**
	 * Builds the id from two zero longs, so every instance made this way shares one id; use the
	 * UUID constructor to get a distinct id.
	 */
	public ClusterInfo()
	{
		clusterId = new UUID(0L, 0L);
	}

	/**
	 * Keeps the given UUID reference without checking it; a null is stored, and toString prints it
	 * as null.
	 */
	public ClusterInfo(UUID clusterId)
	{
		this.clusterId = clusterId;
	}

	/**
	 * Lists every field in declaration order, including the two recycling settings; null strings
	 * appear as null.
	 */
	@Override
	public String toString()
	{
		return "ClusterInfo [clusterId=" + clusterId + ", expirationTimeout=" + expirationTimeout + ", hostName="
				+ hostName + ", lifeTimeLimit=" + lifeTimeLimit + ", mainPort=" + mainPort + ", maxMemorySize="
				+ maxMemorySize + ", maxMemoryTimeLimit=" + maxMemoryTimeLimit + ", name=" + name + ", securityLevel="
				+ securityLevel + ", sessionFaultToleranceLevel=" + sessionFaultToleranceLevel + ", loadBalancingMode="
				+ loadBalancingMode + ", clusterRecyclingErrorsCountThreshold=" + clusterRecyclingErrorsCountThreshold
				+ ", clusterRecyclingKillProblemProcesses=" + clusterRecyclingKillProblemProcesses + "]";
	}

	public UUID getClusterId()
	{
		return clusterId;
	}

	public int getExpirationTimeout()
	{
		return expirationTimeout;
	}

	public void setExpirationTimeout(int expirationTimeout)
	{
		this.expirationTimeout = expirationTimeout;
	}

	public String getHostName()
	{
		return hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	public int getLifeTimeLimit()
	{
		return lifeTimeLimit;
	}

	public void setLifeTimeLimit(int lifeTimeLimit)
	{
		this.lifeTimeLimit = lifeTimeLimit;
	}

	public int getMainPort()
	{
		return mainPort;
	}

	public void setMainPort(int mainPort)
	{
		this.mainPort = mainPort;
	}

	public int getMaxMemorySize()
	{
		return maxMemorySize;
	}

	public void setMaxMemorySize(int maxMemorySize)
	{
		this.maxMemorySize = maxMemorySize;
	}

	public int getMaxMemoryTimeLimit()
	{
		return maxMemoryTimeLimit;
	}

	public void setMaxMemoryTimeLimit(int maxMemoryTimeLimit)
	{
		this.maxMemoryTimeLimit = maxMemoryTimeLimit;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getSecurityLevel()
	{
		return securityLevel;
	}

	public void setSecurityLevel(int securityLevel)
	{
		this.securityLevel = securityLevel;
	}

	public int getSessionFaultToleranceLevel()
	{
		return sessionFaultToleranceLevel;
	}

	public void setSessionFaultToleranceLevel(int sessionFaultToleranceLevel)
	{
		this.sessionFaultToleranceLevel = sessionFaultToleranceLevel;
	}

	public int getLoadBalancingMode()
	{
		return loadBalancingMode;
	}

	/**
	 * The parameter is named mode here, but it sets loadBalancingMode, with no check on its range.
	 */
	public void setLoadBalancingMode(int mode)
	{
		this.loadBalancingMode = mode;
	}

	public int getClusterRecyclingErrorsCountThreshold()
	{
		return clusterRecyclingErrorsCountThreshold;
	}

	public void setClusterRecyclingErrorsCountThreshold(int errorsCountThreshold)
	{
		this.clusterRecyclingErrorsCountThreshold = errorsCountThreshold;
	}

	public boolean isClusterRecyclingKillProblemProcesses()
	{
		return clusterRecyclingKillProblemProcesses;
	}

	/**
	 * Stores the flag that isClusterRecyclingKillProblemProcesses reads back; the is prefix
	 * matches the IClusterInfo method it implements.
	 */
	public void setClusterRecyclingKillProblemProcesses(boolean killProblemProcesses)
	{
		this.clusterRecyclingKillProblemProcesses = killProblemProcesses;
	}

}
