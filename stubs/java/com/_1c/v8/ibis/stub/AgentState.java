package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.IClusterInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in agent's in-memory state that its areas share: the clusters and the areas
 * themselves. Requests are served one at a time under this object's lock.
 */
final class AgentState {

	final Map<UUID, IClusterInfo> clusters = new LinkedHashMap<UUID, IClusterInfo>();
	final List<AgentArea> areas = new ArrayList<AgentArea>();
	/**
	 * Seed kind "license": the licenses of working processes and sessions, each tied to its owner
	 * by the field process or session.
	 */
	final List<SeedLine> licenses = new ArrayList<SeedLine>();

	IClusterInfo cluster(UUID clusterId) {
		IClusterInfo cluster = clusters.get(clusterId);
		if (cluster == null)
			throw new AgentError("ClusterNotFound", "cluster not found: " + clusterId);
		return cluster;
	}

	<T extends AgentArea> T area(Class<T> clazz) {
		for (AgentArea area : areas) {
			if (clazz.isInstance(area))
				return clazz.cast(area);
		}
		throw new IllegalStateException("no area " + clazz.getName());
	}
}
