/*
 * Holds one cluster service entry: its name, descr, mainOnly and a list of cluster manager ids.
 * All of them are set in the constructor.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IClusterServiceInfo;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class ClusterServiceInfo implements IClusterServiceInfo {

	private final String name;
	private final String descr;
	private final int mainOnly;
	private final List<UUID> clusterManagerIds;

	public ClusterServiceInfo(String name, String descr, int mainOnly, List<UUID> clusterManagerIds) {
		this.name = name;
		this.descr = descr;
		this.mainOnly = mainOnly;
		this.clusterManagerIds = clusterManagerIds;
	}

	@Override
	public String toString() {
		return "ClusterServiceInfo [name=" + name + ", descr=" + descr
				+ ", mainOnly=" + mainOnly + ", clusterManagerIds="
				+ clusterManagerIds + "]";
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getDescr() {
		return this.descr;
	}

	@Override
	public int getMainOnly() {
		return this.mainOnly;
	}

	/**
	 * Returns a read-only view, not a copy, so later changes to the constructor's list show
	 * through. A null list makes this call throw NullPointerException.
	 */
	@Override
	public List<UUID> getClusterManagerIds() {
		return Collections.unmodifiableList(clusterManagerIds);
	}
}
