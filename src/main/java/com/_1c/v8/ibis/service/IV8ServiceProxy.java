package com._1c.v8.ibis.service;

/**
 * The local side of a service opened on a connection.
 */
public interface IV8ServiceProxy {

	/**
	 * The service name; checkLifecycle puts it in its message.
	 */
	String getName();

	/**
	 * @return the version agreed with the agent
	 */
	String getVersion();
}
