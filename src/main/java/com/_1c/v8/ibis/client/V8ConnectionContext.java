package com._1c.v8.ibis.client;

import java.util.Map;

/**
 * Where a connection goes and the socket options that it sets.
 */
public final class V8ConnectionContext {

	private final String host;
	private final int port;
	/**
	 * SwpConnection sets this before the options, so a "tcpNoDelay" entry in options wins.
	 */
	private final boolean tcpNoDelay;
	/**
	 * The map is kept as given, not copied.
	 */
	private final Map<String, Object> options;

	/**
	 * @param options further socket options by netty's names, or null for none
	 */
	public V8ConnectionContext(String host, int port, boolean tcpNoDelay, Map<String, Object> options) {
		this.host = host;
		this.port = port;
		this.tcpNoDelay = tcpNoDelay;
		this.options = options;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public boolean isTcpNoDelay() {
		return tcpNoDelay;
	}

	public Map<String, Object> getOptions() {
		return options;
	}
}
