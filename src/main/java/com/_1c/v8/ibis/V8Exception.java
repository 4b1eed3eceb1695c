package com._1c.v8.ibis;

/**
 * Base of the checked exceptions of the connection, service and transport layer.
 */
public class V8Exception extends Exception {

	/**
	 * Kept fixed so that serialized instances stay readable across builds.
	 */
	private static final long serialVersionUID = 1L;

	public V8Exception(String message) {
		super(message);
	}

	public V8Exception(String message, Throwable cause) {
		super(message, cause);
	}

	public V8Exception(Throwable cause) {
		super(cause);
	}
}
