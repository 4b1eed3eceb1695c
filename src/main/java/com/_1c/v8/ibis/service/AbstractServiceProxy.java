package com._1c.v8.ibis.service;

import com._1c.v8.ibis.transport.IV8Transport;

/**
 * Base of the service proxies: holds the transport that the calls go through.
 */
public abstract class AbstractServiceProxy implements IV8ServiceProxy {

	private final IV8Transport transport;

	protected AbstractServiceProxy(IV8Transport transport) {
		this.transport = transport;
	}

	protected IV8Transport getTransport() {
		return transport;
	}

	/**
	 * Refuses a call once the connection under the transport has stopped.
	 */
	protected void checkLifecycle() {
		// Checked only before a call. A connection lost during the call fails in the transport
		// instead.
		if (!transport.isActive())
			throw new IllegalStateException("connection is stopped: " + getName());
	}
}
