package com._1c.v8.ibis.service;

import com._1c.v8.ibis.V8Exception;

/**
 * A service call failed; an error sent by the agent is the cause.
 */
public class V8ServiceException extends V8Exception {

	private static final long serialVersionUID = 1L;

	public V8ServiceException(String message) {
		super(message);
	}

	public V8ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * SwpTransport passes the error parsed from an ERROR reply as the cause.
	 */
	public V8ServiceException(Throwable cause) {
		super(cause);
	}
}
