package com._1c.v8.ibis.stub;

/**
 * An error that the stand-in agent answers with; it goes on the wire as
 * "v8.service.Admin.Cluster#" followed by the reason.
 */
final class AgentError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String reason;

	AgentError(String reason, String message) {
		super(message);
		this.reason = reason;
	}

	String getName() {
		return AgentStub.SERVICE_NAME + "#" + reason;
	}
}
