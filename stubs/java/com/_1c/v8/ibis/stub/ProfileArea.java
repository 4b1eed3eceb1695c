/*
 * Keeps assignment rules per working server, and security profiles with their six lists per
 * cluster, in memory, and dispatches list requests through the LISTS table that the static block
 * fills.
 */
package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.admin.AssignmentRuleInfo;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Assignment rules of the working servers, and security profiles with their lists.
 */
final class ProfileArea extends AgentArea {

	private static final UUID NO_ID = new UUID(0L, 0L);

	/**
	 * The six lists of a profile, each under its get, create and drop request types.
	 */
	private static final Map<MessageType, ListKind<?>> LISTS = new EnumMap<MessageType, ListKind<?>>(MessageType.class);

	static {
		new ListKind<ISecurityProfileVirtualDirectory>(MessageType.GET_VIRTUAL_DIRECTORIES_REQUEST,
				MessageType.GET_VIRTUAL_DIRECTORIES_RESPONSE, MessageType.CREATE_VIRTUAL_DIRECTORY_REQUEST,
				MessageType.DROP_VIRTUAL_DIRECTORY_REQUEST, ServiceUtils::parseSecurityProfileVirtualDirectory,
				ServiceUtils::formatSecurityProfileVirtualDirectory, ISecurityProfileVirtualDirectory::getSPName,
				ISecurityProfileVirtualDirectory::getAlias);
		new ListKind<ISecurityProfileCOMClass>(MessageType.GET_COM_CLASSES_REQUEST,
				MessageType.GET_COM_CLASSES_RESPONSE, MessageType.CREATE_COM_CLASS_REQUEST,
				MessageType.DROP_COM_CLASS_REQUEST, ServiceUtils::parseSecurityProfileCOMClass,
				ServiceUtils::formatSecurityProfileCOMClass, ISecurityProfileCOMClass::getSPName,
				ISecurityProfileCOMClass::getName);
		new ListKind<ISecurityProfileAddIn>(MessageType.GET_ALLOWED_ADDINS_REQUEST,
				MessageType.GET_ALLOWED_ADDINS_RESPONSE, MessageType.CREATE_ALLOWED_ADDIN_REQUEST,
				MessageType.DROP_ALLOWED_ADDIN_REQUEST, ServiceUtils::parseSecurityProfileAddIn,
				ServiceUtils::formatSecurityProfileAddIn, ISecurityProfileAddIn::getSPName,
				ISecurityProfileAddIn::getName);
		new ListKind<ISecurityProfileExternalModule>(MessageType.GET_EXTERNAL_MODULES_REQUEST,
				MessageType.GET_EXTERNAL_MODULES_RESPONSE, MessageType.CREATE_EXTERNAL_MODULE_REQUEST,
				MessageType.DROP_EXTERNAL_MODULE_REQUEST, ServiceUtils::parseSecurityProfileExternalModule,
				ServiceUtils::formatSecurityProfileExternalModule, ISecurityProfileExternalModule::getSPName,
				ISecurityProfileExternalModule::getName);
		new ListKind<ISecurityProfileApplication>(MessageType.GET_ALLOWED_APPLICATIONS_REQUEST,
				MessageType.GET_ALLOWED_APPLICATIONS_RESPONSE, MessageType.CREATE_ALLOWED_APPLICATION_REQUEST,
				MessageType.DROP_ALLOWED_APPLICATION_REQUEST, ServiceUtils::parseSecurityProfileApplication,
				ServiceUtils::formatSecurityProfileApplication, ISecurityProfileApplication::getSPName,
				ISecurityProfileApplication::getName);
		new ListKind<ISecurityProfileInternetResource>(MessageType.GET_INTERNET_RESOURCES_REQUEST,
				MessageType.GET_INTERNET_RESOURCES_RESPONSE, MessageType.CREATE_INTERNET_RESOURCE_REQUEST,
				MessageType.DROP_INTERNET_RESOURCE_REQUEST, ServiceUtils::parseSecurityProfileInternetResource,
				ServiceUtils::formatSecurityProfileInternetResource, ISecurityProfileInternetResource::getSPName,
				ISecurityProfileInternetResource::getName);
	}

	/** Rules by working server id, in their order. */
	private final Map<UUID, List<IAssignmentRuleInfo>> rules = new HashMap<UUID, List<IAssignmentRuleInfo>>();
	/** Security profiles by cluster id. */
	private final Map<UUID, Profiles> profiles = new HashMap<UUID, Profiles>();

	ProfileArea(AgentState state) {
		super(state);
	}

	@Override
	boolean serve(MessageType type, ChannelBuffer in, ChannelBuffer out, int version)
			throws ServiceWireCodecException {
		switch (type) {
		// Only checks the cluster and reads the flag; no rule is applied to any process, unlike a
		// real cluster, so the stored rules stay exactly as registered.
		case APPLY_ASSIGNMENT_RULES_REQUEST:
			state.cluster(codec.decodeUuid(in));
			codec.decodeInt(in);
			return true;
		case GET_ASSIGNMENT_RULES_REQUEST:
			List<IAssignmentRuleInfo> list = rules(in);
			reply(out, MessageType.GET_ASSIGNMENT_RULES_RESPONSE);
			writeList(out, list, (buffer, rule) -> ServiceUtils.formatAssignmentRuleInfo(buffer, codec, rule));
			return true;
		case GET_ASSIGNMENT_RULE_INFO_REQUEST:
			list = rules(in);
			IAssignmentRuleInfo rule = list.get(indexOf(list, codec.decodeUuid(in)));
			reply(out, MessageType.GET_ASSIGNMENT_RULE_INFO_RESPONSE);
			ServiceUtils.formatAssignmentRuleInfo(out, codec, rule);
			return true;
		case UNREG_ASSIGNMENT_RULE_REQUEST:
			list = rules(in);
			list.remove(indexOf(list, codec.decodeUuid(in)));
			return true;
		case REG_ASSIGNMENT_RULE_REQUEST:
			list = rules(in);
			rule = ServiceUtils.parseAssignmentRuleInfo(in, codec);
			int position = codec.decodeInt(in);
			UUID ruleId = NO_ID.equals(rule.getAssignmentRuleId()) ? UUID.randomUUID() : rule.getAssignmentRuleId();
			// a known rule moves to the position; one out of range goes last
			list.removeIf(old -> old.getAssignmentRuleId().equals(ruleId));
			list.add(position < 0 || position > list.size() ? list.size() : position, withId(rule, ruleId));
			reply(out, MessageType.REG_ASSIGNMENT_RULE_RESPONSE);
			codec.encodeUuid(out, ruleId);
			return true;
		case GET_SECURITY_PROFILES_REQUEST:
			Profiles cluster = profiles(codec.decodeUuid(in));
			reply(out, MessageType.GET_SECURITY_PROFILES_RESPONSE);
			writeList(out, cluster.byName.values(),
					(buffer, profile) -> ServiceUtils.formatSecurityProfile(buffer, codec, profile));
			return true;
		case CREATE_SECURITY_PROFILE_REQUEST:
			cluster = profiles(codec.decodeUuid(in));
			ISecurityProfile profile = ServiceUtils.parseSecurityProfile(in, codec);
			cluster.byName.put(profile.getSPName(), profile);
			return true;
		case DROP_SECURITY_PROFILE_REQUEST:
			cluster = profiles(codec.decodeUuid(in));
			String name = codec.decodeString(in);
			cluster.byName.remove(name);
			cluster.lists.remove(name);
			return true;
		default:
			ListKind<?> kind = LISTS.get(type);
			if (kind == null)
				return false;
			serveList(kind, type, in, out);
			return true;
		}
	}

	/**
	 * Gets, creates or drops an entry of one of a profile's lists.
	 */
	private <T> void serveList(ListKind<T> kind, MessageType type, ChannelBuffer in, ChannelBuffer out)
			throws ServiceWireCodecException {
		Profiles cluster = profiles(codec.decodeUuid(in));
		if (type == kind.create) {
			T entry = kind.parser.parse(in, codec);
			cluster.entries(kind.profile.apply(entry), kind).put(kind.name.apply(entry), entry);
		} else if (type == kind.drop) {
			String profile = codec.decodeString(in);
			String name = codec.decodeString(in);
			// the resolver knows no profile reason; this one still gives a not-found exception
			if (cluster.entries(profile, kind).remove(name) == null)
				throw new AgentError("ClientNotFound", "security profile " + profile + " has no entry " + name);
		} else {
			Map<String, T> entries = cluster.entries(codec.decodeString(in), kind);
			reply(out, kind.reply);
			writeList(out, entries.values(), (buffer, entry) -> kind.formatter.format(buffer, codec, entry));
		}
	}

	/**
	 * Reads the cluster id and the working server id, and gives the server's rules.
	 */
	private List<IAssignmentRuleInfo> rules(ChannelBuffer in) throws ServiceWireCodecException {
		state.cluster(codec.decodeUuid(in));
		return rules.computeIfAbsent(codec.decodeUuid(in), id -> new ArrayList<IAssignmentRuleInfo>());
	}

	private static int indexOf(List<IAssignmentRuleInfo> list, UUID ruleId) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAssignmentRuleId().equals(ruleId))
				return i;
		}
		throw new AgentError("AssignmentRuleNotFound", "assignment rule not found: " + ruleId);
	}

	private Profiles profiles(UUID clusterId) {
		state.cluster(clusterId);
		return profiles.computeIfAbsent(clusterId, id -> new Profiles());
	}

	private static IAssignmentRuleInfo withId(IAssignmentRuleInfo info, UUID ruleId) {
		AssignmentRuleInfo rule = new AssignmentRuleInfo(ruleId);
		rule.setObjectType(info.getObjectType());
		rule.setInfoBaseName(info.getInfoBaseName());
		rule.setRuleType(info.getRuleType());
		rule.setApplicationExt(info.getApplicationExt());
		rule.setPriority(info.getPriority());
		return rule;
	}

	/**
	 * A cluster's profiles by name, and their lists by profile name, list and entry name.
	 */
	private static final class Profiles {
		final Map<String, ISecurityProfile> byName = new LinkedHashMap<String, ISecurityProfile>();
		final Map<String, Map<ListKind<?>, Map<String, ?>>> lists =
				new HashMap<String, Map<ListKind<?>, Map<String, ?>>>();

		@SuppressWarnings("unchecked")
		<T> Map<String, T> entries(String profile, ListKind<T> kind) {
			return (Map<String, T>) lists.computeIfAbsent(profile, name -> new HashMap<ListKind<?>, Map<String, ?>>())
					.computeIfAbsent(kind, k -> new LinkedHashMap<String, T>());
		}
	}

	interface Parser<T> {
		T parse(ChannelBuffer in, IServiceWireDecoder decoder) throws ServiceWireCodecException;
	}

	interface Formatter<T> {
		void format(ChannelBuffer out, IServiceWireEncoder encoder, T entry);
	}

	/**
	 * One of a profile's lists: its request types, how its entries go on the wire, and which
	 * profile and name an entry has. A new one enters itself in LISTS.
	 */
	private static final class ListKind<T> {
		final MessageType reply;
		final MessageType create;
		final MessageType drop;
		final Parser<T> parser;
		final Formatter<T> formatter;
		final Function<T, String> profile;
		final Function<T, String> name;

		ListKind(MessageType get, MessageType reply, MessageType create, MessageType drop, Parser<T> parser,
				Formatter<T> formatter, Function<T, String> profile, Function<T, String> name) {
			this.reply = reply;
			this.create = create;
			this.drop = drop;
			this.parser = parser;
			this.formatter = formatter;
			this.profile = profile;
			this.name = name;
			LISTS.put(get, this);
			LISTS.put(create, this);
			LISTS.put(drop, this);
		}
	}
}
