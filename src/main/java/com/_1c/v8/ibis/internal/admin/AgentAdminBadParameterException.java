/*
 * Reports an argument the agent rejected. AgentAdminThrowableResolver creates it for the
 * BadCreateParam, BadRange and BadRangeList suffixes.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.AgentAdminException;

public final class AgentAdminBadParameterException extends AgentAdminException {

	public AgentAdminBadParameterException() {
	}

	public AgentAdminBadParameterException(String msg) {
		super(msg);
	}

	public AgentAdminBadParameterException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public AgentAdminBadParameterException(Throwable cause) {
		super(cause);
	}
}
