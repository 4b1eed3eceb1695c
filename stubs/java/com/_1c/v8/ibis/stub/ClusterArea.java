package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.ClusterInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Clusters: listed, looked up, registered and unregistered.
 */
final class ClusterArea extends AgentArea {

	private static final UUID NO_ID = new UUID(0L, 0L);

	ClusterArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		switch (type) {
		case GET_CLUSTERS_REQUEST:
			reply(out, MessageType.GET_CLUSTERS_RESPONSE);
			codec.encodeSize(out, state.clusters.size());
			for (IClusterInfo cluster : state.clusters.values()) {
				ServiceUtils.formatClusterInfo(out, codec, cluster);
			}
			return true;
		case GET_CLUSTER_INFO_REQUEST:
			IClusterInfo cluster = state.cluster(codec.decodeUuid(in));
			reply(out, MessageType.GET_CLUSTER_INFO_RESPONSE);
			ServiceUtils.formatClusterInfo(out, codec, cluster);
			return true;
		case REG_CLUSTER_REQUEST:
			IClusterInfo info = ServiceUtils.parseClusterInfo(in, codec);
			if (NO_ID.equals(info.getClusterId()))
				info = withId(info, UUID.randomUUID());
			state.clusters.put(info.getClusterId(), info);
			reply(out, MessageType.REG_CLUSTER_RESPONSE);
			codec.encodeUuid(out, info.getClusterId());
			return true;
		case UNREG_CLUSTER_REQUEST:
			UUID clusterId = codec.decodeUuid(in);
			state.cluster(clusterId);
			state.clusters.remove(clusterId);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Seed kind "cluster": id, name, host, port.
	 */
	@Override
	boolean seed(SeedLine line) {
		if (!"cluster".equals(line.kind))
			return false;
		ClusterInfo cluster = new ClusterInfo(line.uuid("id"));
		cluster.setName(line.str("name", null));
		cluster.setHostName(line.str("host", "localhost"));
		cluster.setMainPort(line.integer("port", 0));
		state.clusters.put(cluster.getClusterId(), cluster);
		return true;
	}

	private static IClusterInfo withId(IClusterInfo info, UUID clusterId) {
		ClusterInfo cluster = new ClusterInfo(clusterId);
		cluster.setExpirationTimeout(info.getExpirationTimeout());
		cluster.setHostName(info.getHostName());
		cluster.setLifeTimeLimit(info.getLifeTimeLimit());
		cluster.setMainPort(info.getMainPort());
		cluster.setMaxMemorySize(info.getMaxMemorySize());
		cluster.setMaxMemoryTimeLimit(info.getMaxMemoryTimeLimit());
		cluster.setName(info.getName());
		cluster.setSecurityLevel(info.getSecurityLevel());
		cluster.setSessionFaultToleranceLevel(info.getSessionFaultToleranceLevel());
		cluster.setLoadBalancingMode(info.getLoadBalancingMode());
		cluster.setClusterRecyclingErrorsCountThreshold(info.getClusterRecyclingErrorsCountThreshold());
		cluster.setClusterRecyclingKillProblemProcesses(info.isClusterRecyclingKillProblemProcesses());
		return cluster;
	}
}
