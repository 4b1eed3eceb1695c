/*
 * Holds the description of one cluster manager: its id, descr, host name, mainManager, main port
 * and pid. All of them are set once in the constructor and exposed through the IClusterManagerInfo
 * getters.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IClusterManagerInfo;

import java.util.UUID;

final class ClusterManagerInfo implements IClusterManagerInfo {

	private final UUID managerId;
	private String descr;
	private String hostName;
	private final int mainManager;
	private final int mainPort;
	private final String pid;

	public ClusterManagerInfo(UUID managerId, String descr, String hostName, int mainManager, int mainPort, String pid) {
		this.managerId = managerId;
		this.descr = descr;
		this.hostName = hostName;
		this.mainManager = mainManager;
		this.mainPort = mainPort;
		this.pid = pid;
	}

	/**
	 * Prints every field without null checks, so an absent value appears as "null".
	 */
	@Override
	public String toString() {
		return "ClusterManagerInfo [managerId=" + managerId + ", descr=" + descr
				+ ", hostName=" + hostName + ", mainManager=" + mainManager
				+ ", mainPort=" + mainPort + ", pid=" + pid + "]";
	}

	@Override
	public UUID getClusterManagerId() {
		return this.managerId;
	}

	@Override
	public String getDescr() {
		return this.descr;
	}

	@Override
	public String getHostName() {
		return this.hostName;
	}

	@Override
	public int getMainManager() {
		return this.mainManager;
	}

	@Override
	public int getMainPort() {
		return this.mainPort;
	}

	@Override
	public String getPid() {
		return this.pid;
	}
}
