/*
 * Keeps resource counters and limits per cluster in memory from seed lines and registration
 * requests, and answers counter value requests from seeded lines.
 */
package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.admin.ResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Resource consumption counters, their values, and limits.
 */
final class ResourceArea extends AgentArea {

	/**
	 * The resolver has no reason of its own for counters and limits; this one maps to the same
	 * not-found exception.
	 */
	private static final String NOT_FOUND = "ClientNotFound";
	/**
	 * The fields of a counter value after its object key, in the order that
	 * ServiceUtils.parseCounterValue reads them.
	 */
	private static final String[] VALUE_FIELDS = { "collectionTime", "duration", "cpuTime", "durationDbms",
			"durationService", "memory", "readBytes", "writeBytes", "dbmsBytes", "calls", "activeSessionCount",
			"sessionCount" };

	private final Map<UUID, Map<String, IResourceConsumptionCounter>> counters =
			new HashMap<UUID, Map<String, IResourceConsumptionCounter>>();
	private final Map<UUID, Map<String, IResourceConsumptionLimit>> limits =
			new HashMap<UUID, Map<String, IResourceConsumptionLimit>>();
	/**
	 * Seed kind "counterValue": each tied to its counter by the fields cluster and counter.
	 */
	private final List<SeedLine> values = new ArrayList<SeedLine>();

	ResourceArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		switch (type) {
		case GET_RESOURCE_COUNTERS_REQUEST:
			Map<String, IResourceConsumptionCounter> clusterCounters = ofCluster(counters, codec.decodeUuid(in));
			reply(out, MessageType.GET_RESOURCE_COUNTERS_RESPONSE);
			writeList(out, clusterCounters.values(),
					(buffer, item) -> ServiceUtils.formatResourceConsumptionCounter(buffer, codec, item));
			return true;
		case GET_RESOURCE_COUNTER_INFO_REQUEST:
			IResourceConsumptionCounter counter = named(ofCluster(counters, codec.decodeUuid(in)),
					codec.decodeString(in), "counter");
			reply(out, MessageType.GET_RESOURCE_COUNTER_INFO_RESPONSE);
			ServiceUtils.formatResourceConsumptionCounter(out, codec, counter);
			return true;
		case REG_RESOURCE_COUNTER_REQUEST:
			clusterCounters = ofCluster(counters, codec.decodeUuid(in));
			counter = ServiceUtils.parseResourceConsumptionCounter(in, codec);
			clusterCounters.put(counter.getName(), counter);
			return true;
		case UNREG_RESOURCE_COUNTER_REQUEST:
			unreg(ofCluster(counters, codec.decodeUuid(in)), codec.decodeString(in), "counter");
			return true;
		case GET_RESOURCE_LIMITS_REQUEST:
			Map<String, IResourceConsumptionLimit> clusterLimits = ofCluster(limits, codec.decodeUuid(in));
			reply(out, MessageType.GET_RESOURCE_LIMITS_RESPONSE);
			writeList(out, clusterLimits.values(),
					(buffer, item) -> ServiceUtils.formatResourceConsumptionLimit(buffer, codec, item));
			return true;
		case GET_RESOURCE_LIMIT_INFO_REQUEST:
			IResourceConsumptionLimit limit = named(ofCluster(limits, codec.decodeUuid(in)), codec.decodeString(in),
					"limit");
			reply(out, MessageType.GET_RESOURCE_LIMIT_INFO_RESPONSE);
			ServiceUtils.formatResourceConsumptionLimit(out, codec, limit);
			return true;
		case REG_RESOURCE_LIMIT_REQUEST:
			clusterLimits = ofCluster(limits, codec.decodeUuid(in));
			limit = ServiceUtils.parseResourceConsumptionLimit(in, codec);
			clusterLimits.put(limit.getName(), limit);
			return true;
		case UNREG_RESOURCE_LIMIT_REQUEST:
			unreg(ofCluster(limits, codec.decodeUuid(in)), codec.decodeString(in), "limit");
			return true;
		// Values come only from "counterValue" seed lines and nothing is measured, so a registered
		// counter with no seeded values gives an empty list.
		case GET_COUNTER_VALUES_REQUEST:
			UUID clusterId = codec.decodeUuid(in);
			String counterName = codec.decodeString(in);
			named(ofCluster(counters, clusterId), counterName, "counter");
			String object = codec.decodeString(in);
			reply(out, MessageType.GET_COUNTER_VALUES_RESPONSE);
			writeList(out, valuesOf(clusterId, counterName, object), (buffer, value) -> {
				codec.encodeString(buffer, value.str("object", null));
				for (String field : VALUE_FIELDS) {
					codec.encodeLong(buffer, value.number(field, 0L));
				}
			});
			return true;
		default:
			return false;
		}
	}

	/**
	 * Seed kinds "counter": cluster, name, collectionTime, group, filterType, filterValue, the
	 * analyze flags and description; "counterValue": cluster, counter, object and the measures.
	 */
	@Override
	boolean seed(SeedLine line) {
		if ("counterValue".equals(line.kind))
			return values.add(line);
		if (!"counter".equals(line.kind))
			return false;
		ResourceConsumptionCounter counter = new ResourceConsumptionCounter();
		counter.setName(line.str("name", null));
		counter.setCollectionTime(line.number("collectionTime", 0L));
		counter.setGroup(line.integer("group", 0));
		counter.setFilterType(line.integer("filterType", 0));
		counter.setFilterValue(line.str("filterValue", null));
		counter.setAnalyzeDuration(line.flag("analyzeDuration"));
		counter.setAnalyzeCpuTime(line.flag("analyzeCpuTime"));
		counter.setAnalyzeDurationDbms(line.flag("analyzeDurationDbms"));
		counter.setAnalyzeDurationService(line.flag("analyzeDurationService"));
		counter.setAnalyzeMemory(line.flag("analyzeMemory"));
		counter.setAnalyzeReadBytes(line.flag("analyzeReadBytes"));
		counter.setAnalyzeWriteBytes(line.flag("analyzeWriteBytes"));
		counter.setAnalyzeDbmsBytes(line.flag("analyzeDbmsBytes"));
		counter.setAnalyzeCalls(line.flag("analyzeCalls"));
		counter.setAnalyzeActiveSessionCount(line.flag("analyzeActiveSessionCount"));
		counter.setAnalyzeSessionCount(line.flag("analyzeSessionCount"));
		counter.setDescription(line.str("description", null));
		counters.computeIfAbsent(line.uuid("cluster"), id -> new LinkedHashMap<String, IResourceConsumptionCounter>())
				.put(counter.getName(), counter);
		return true;
	}

	/**
	 * @return the cluster's items by name, after checking that the cluster exists
	 */
	private <T> Map<String, T> ofCluster(Map<UUID, Map<String, T>> all, UUID clusterId) {
		state.cluster(clusterId);
		return all.computeIfAbsent(clusterId, id -> new LinkedHashMap<String, T>());
	}

	private static <T> T named(Map<String, T> items, String name, String what) {
		T item = items.get(name);
		if (item == null)
			throw new AgentError(NOT_FOUND, what + " not found: " + name);
		return item;
	}

	private static void unreg(Map<String, ?> items, String name, String what) {
		named(items, name, what);
		items.remove(name);
	}

	/**
	 * @param object the object key; null or empty for the values of every object
	 */
	private List<SeedLine> valuesOf(UUID clusterId, String counterName, String object) {
		List<SeedLine> found = new ArrayList<SeedLine>();
		for (SeedLine value : values) {
			if (clusterId.toString().equals(value.str("cluster", null))
					&& counterName.equals(value.str("counter", null))
					&& (object == null || object.isEmpty() || object.equals(value.str("object", null))))
				found.add(value);
		}
		return found;
	}
}
