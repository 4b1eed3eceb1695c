package com._1c.v8.ibis.transport;

import com._1c.v8.ibis.service.V8ServiceException;

/**
 * A service opened on a connection: sends requests and waits for their replies.
 */
public interface IV8Transport {

	/**
	 * @return the service version agreed with the agent
	 */
	String getVersion();

	/**
	 * @return false once the connection has stopped
	 */
	boolean isActive();

	/**
	 * Sends one request and waits for its reply.
	 * 
	 * @return the reply, or null for an operation with no result
	 * @throws V8ServiceException when the agent answers with an error, which is the cause, or the
	 *         connection is lost
	 */
	IV8Message sendMessage(IV8Message message) throws V8ServiceException;
}
