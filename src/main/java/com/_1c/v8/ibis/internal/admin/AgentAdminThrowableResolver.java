/*
 * Turns error names reported by the agent admin service into client exception types, passing the
 * server's message through. A name is split at its first '#': the part before it must equal
 * AgentAdminConnectionProxy's service name, and the part after it picks the exception class. Names
 * outside that format give null.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.admin.AgentAdminAuthenticationException;
import com._1c.v8.ibis.admin.AgentAdminConnectionException;
import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.AgentAdminOperationException;

public final class AgentAdminThrowableResolver implements IThrowableResolver {

	private static final String PREFIX = AgentAdminConnectionProxy.SERVICE_NAME;

	private static final String CONNECTION = "Connection";
	private static final String CLUSTER_NOT_FOUND = "ClusterNotFound";
	private static final String WORKING_PROCESS_NOT_FOUND = "WorkingProcessNotFound";
	private static final String WORKING_SERVER_NOT_FOUND = "WorkingServerNotFound";
	private static final String SESSION_NOT_FOUND = "SessionNotFound";
	private static final String CONNECTION_NOT_FOUND = "ConnectionNotFound";
	private static final String CLUSTER_MANAGER_NOT_FOUND = "ClusterManagerNotFound";
	private static final String INFOBASE_NOT_FOUND = "InfoBaseNotFound";
	private static final String ASSIGNMENT_RULE_NOT_FOUND = "AssignmentRuleNotFound";
	private static final String IB_NOT_FOUND = "IBNotFound";
	private static final String DB_NOT_FOUND = "DBNotFound";
	private static final String CONN_ERROR = "ConnError";
	private static final String RIGHTS = "Rights";
	private static final String CLIENT_NOT_FOUND = "ClientNotFound";
	private static final String BAD_CREATE_PARAM = "BadCreateParam";
	private static final String ALREADY_REGISTERED = "AlreadyRegistered";
	private static final String THREAD_IN_SERVER = "ThreadInServer";
	private static final String IB_HAS_CLIENTS = "IBHasClients";
	private static final String PROC_PRESENT = "ProcPresent";
	private static final String REG_NOT_EMPTY = "RegNotEmpty";
	private static final String SRVR_NOT_EMPTY = "SrvrNotEmpty";
	private static final String SRVR_NOT_FOUND = "SrvrNotFound";
	private static final String BAD_RANGE = "BadRange";
	private static final String BAD_RANGE_LIST = "BadRangeList";
	private static final String PROCESS_BUSY = "ProcessBusy";
	private static final String CLIENT_CANNOT_KILL = "ClientCannotKill";
	private static final String MUST_BE_ACTIVE = "MustBeActive";
	private static final String CS_AUTHENTICATION = "CSAuthentication";

	@Override
	public String resolveName(Throwable throwable) {
		// Only the server-to-client direction is implemented, so this method always throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public Throwable resolveThrowable(String name, String message) {
		// Example: for SERVICE_NAME + "#BadRange" the prefix matches PREFIX and the suffix is
		// "BadRange", which gives AgentAdminBadParameterException. A name without '#' returns
		// null, and a null name throws NullPointerException here.
		int diez = name.indexOf('#');
		if (diez == -1) {
			return null;
		}
		String prefix = name.substring(0, diez);
		if (!PREFIX.equals(prefix)) {
			return null;
		}

		// A second '#' stays inside the suffix, matches no constant and ends in the generic
		// AgentAdminException.
		String suffix = name.substring(diez + 1);

		if (CONNECTION.equals(suffix)) {
			return new AgentAdminConnectionException(message);

		} else if (CS_AUTHENTICATION.equals(suffix) || RIGHTS.equals(suffix)) {
			return new AgentAdminAuthenticationException(message);

		} else if (CONN_ERROR.equals(suffix) || ALREADY_REGISTERED.equals(suffix) || THREAD_IN_SERVER.equals(suffix)
				|| IB_HAS_CLIENTS.equals(suffix) || PROC_PRESENT.equals(suffix) || REG_NOT_EMPTY.equals(suffix)
				|| SRVR_NOT_EMPTY.equals(suffix) || PROCESS_BUSY.equals(suffix) || CLIENT_CANNOT_KILL.equals(suffix)
				|| MUST_BE_ACTIVE.equals(suffix)) {
			return new AgentAdminOperationException(message);

		} else if (CLUSTER_NOT_FOUND.equals(suffix) || WORKING_PROCESS_NOT_FOUND.equals(suffix)
				|| WORKING_SERVER_NOT_FOUND.equals(suffix) || SESSION_NOT_FOUND.equals(suffix)
				|| CONNECTION_NOT_FOUND.equals(suffix) || CLUSTER_MANAGER_NOT_FOUND.equals(suffix)
				|| INFOBASE_NOT_FOUND.equals(suffix) || ASSIGNMENT_RULE_NOT_FOUND.equals(suffix)
				|| IB_NOT_FOUND.equals(suffix) || DB_NOT_FOUND.equals(suffix) || CLIENT_NOT_FOUND.equals(suffix)
				|| SRVR_NOT_FOUND.equals(suffix)) {
			return new AgentAdminNotFoundException(message);

		} else if (BAD_CREATE_PARAM.equals(suffix) || BAD_RANGE.equals(suffix) || BAD_RANGE_LIST.equals(suffix)) {
			return new AgentAdminBadParameterException(message);

		} else {
			return new AgentAdminException(message);
		}
	}
}
