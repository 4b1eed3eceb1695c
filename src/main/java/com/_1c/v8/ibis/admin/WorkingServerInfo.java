package com._1c.v8.ibis.admin;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Implements the interface for managing the working server properties.
 */
public final class WorkingServerInfo implements IWorkingServerInfo
{
	/**
	 * ID of the working server.
	 */
	private final UUID				workingServerId;
	/**
	 * Name of the server host computer.
	 */
	private String					hostName;
	/**
	 * Port for getting information about working processes on the local computer.
	 */
	private int						mainPort						= 0;
	/**
	 * Name of the working server.
	 */
	private final String			name;
	/**
	 * Indicates if this server is considered to be the main one in the management center.
	 */
	private boolean					mainServer						= false;
	/**
	 * The limit on the number of infobases running on a working process.
	 */
	private int						infoBasesPerWorkingProcessLimit	= 0;
	/**
	 * Limit on the memory used (in MB) per the working process.
	 */
	private long					workingProcessMemoryLimit		= 0;
	/**
	 * Limit on the number of connections for a working process.
	 */
	private int						connectionsPerWorkingProcessLimit	= 0;
	/**
	 * Port for the cluster main working process (0 if not used).
	 */
	private final int clusterMainPort;
	/**
	 * Indicates if compute clusters are released to dedicated managers.
	 */
	private boolean					dedicatedManagers				= false;
	/**
	 * The list of available port ranges.
	 */
	private List<IPortRangeInfo>	portRanges						= Collections.emptyList();

	/**
	 * Limit on the memory used (in MB) for all worker processes of this cluster.
	 * Exceeding the limit excludes working processes of the server from service
	 * (under load).
	 * If 0, the value specified in the lock profile is used.
	 */
	private long					safeWorkingProcessesMemoryLimit	= 0;

	/**
	 * Limit of the memory used (in MB) for a single call to the working process.
	 * When exceeding the limit, the session that causes this
	 * (under load) is ended.
	 * If 0, the value specified in the lock profile is used.
	 */
	private long					safeCallMemoryLimit				= 0;

	/**
	 * constructor
	 */
	public WorkingServerInfo()
	{
		// Without an id argument the id is new UUID(0, 0), so this constructor and the next three
		// never leave it null. name stays null here, and getName then returns null.
		workingServerId = new UUID(0, 0);
		name = null;
		clusterMainPort = 0;
	}

	/**
	 * constructor
	 */
	public WorkingServerInfo(String name)
	{
		workingServerId = new UUID(0, 0);
		this.name = name;
		clusterMainPort = 0;
	}

	/**
	 * constructor
	 */
	public WorkingServerInfo(int clusterMainPort)
	{
		workingServerId = new UUID(0, 0);
		name = null;
		this.clusterMainPort = clusterMainPort;
	}

	/**
	 * constructor
	 */
	public WorkingServerInfo(String name, int clusterMainPort)
	{
		workingServerId = new UUID(0, 0);
		this.name = name;
		this.clusterMainPort = clusterMainPort;
	}

	/**
	 * constructor
	 */
	public WorkingServerInfo(UUID workingServerId, String name, int clusterMainPort)
	{
		// Only this constructor takes an id, and it stores whatever is passed, null included.
		// workingServerId, name and clusterMainPort are final and have no setters, so changing any
		// of them needs a new instance.
		this.workingServerId = workingServerId;
		this.name = name;
		this.clusterMainPort = clusterMainPort;
	}

	@Override
	public String toString()
	{
		// portRanges prints through the list's own toString. It prints as an empty list before
		// setPortRanges is called.
		return "WorkingServerInfo [workingServerId=" + workingServerId + ", hostName=" + hostName
				+ ", mainPort=" + mainPort + ", name=" + name + ", mainServer=" + mainServer
				+ ", infoBasesPerWorkingProcessLimit=" + infoBasesPerWorkingProcessLimit
				+ ", workingProcessMemoryLimit=" + workingProcessMemoryLimit
				+ ", connectionsPerWorkingProcessLimit=" + connectionsPerWorkingProcessLimit
				+ ", clusterMainPort=" + clusterMainPort + ", dedicatedManagers="
				+ dedicatedManagers + ", portRanges=" + portRanges
				+ ", safeWorkingProcessesMemoryLimit=" + safeWorkingProcessesMemoryLimit
				+ ", safeCallMemoryLimit=" + safeCallMemoryLimit + "]";
	}

	@Override
	public UUID getWorkingServerId()
	{
		return workingServerId;
	}

	@Override
	public String getHostName()
	{
		return hostName;
	}

	@Override
	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	@Override
	public int getMainPort()
	{
		return mainPort;
	}

	@Override
	public void setMainPort(int mainPort)
	{
		this.mainPort = mainPort;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public boolean isMainServer()
	{
		return mainServer;
	}

	@Override
	public void setMainServer(boolean mainServer)
	{
		this.mainServer = mainServer;
	}

	@Override
	public int getInfoBasesPerWorkingProcessLimit()
	{
		return infoBasesPerWorkingProcessLimit;
	}
	
	@Override
	public void setInfoBasesPerWorkingProcessLimit(int infoBasesPerWorkingProcessLimit)
	{
		this.infoBasesPerWorkingProcessLimit = infoBasesPerWorkingProcessLimit;
	}
	
	@Override
	public long getWorkingProcessMemoryLimit()
	{
		return workingProcessMemoryLimit;
	}
	
	@Override
	public void setWorkingProcessMemoryLimit(long workingProcessMemoryLimit)
	{
		this.workingProcessMemoryLimit = workingProcessMemoryLimit;
	}
	
	@Override
	public int getConnectionsPerWorkingProcessLimit()
	{
		return connectionsPerWorkingProcessLimit;
	}
	
	@Override
	public void setConnectionsPerWorkingProcessLimit(int connectionsPerWorkingProcessLimit)
	{
		this.connectionsPerWorkingProcessLimit = connectionsPerWorkingProcessLimit;
	}

	@Override
	public int getClusterMainPort()
	{
		return clusterMainPort;
	}

	@Override
	public boolean isDedicatedManagers()
	{
		return dedicatedManagers;
	}

	@Override
	public void setDedicatedManagers(boolean dedicatedManagers)
	{
		this.dedicatedManagers = dedicatedManagers;
	}

	@Override
	public List<IPortRangeInfo> getPortRanges()
	{
		// portRanges starts as an empty list, so a new server has no ranges until setPortRanges has
		// been given a list. The view blocks writes made through it. It still reads the stored list
		// directly, so later changes the caller makes to that list show here.
		return Collections.unmodifiableList(portRanges);
	}

	@Override
	public void setPortRanges(List<IPortRangeInfo> portRanges)
	{
		// Stores the caller's list reference without copying. The caller can still change the list
		// after this call.
		this.portRanges = portRanges;
	}

	@Override
	public long getSafeWorkingProcessesMemoryLimit()
	{
		return safeWorkingProcessesMemoryLimit;
	}

	@Override
	public void setSafeWorkingProcessesMemoryLimit(long safeWorkingProcessesMemoryLimit)
	{
		this.safeWorkingProcessesMemoryLimit = safeWorkingProcessesMemoryLimit;
	}

	@Override
	public long getSafeCallMemoryLimit()
	{
		return safeCallMemoryLimit;
	}

	@Override
	public void setSafeCallMemoryLimit(long safeCallMemoryLimit)
	{
		this.safeCallMemoryLimit = safeCallMemoryLimit;
	}
}
