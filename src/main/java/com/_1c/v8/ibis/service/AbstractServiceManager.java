package com._1c.v8.ibis.service;

import com._1c.v8.ibis.client.IV8Connection;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates each interface's proxy once, through createServiceProxy, and hands the same one out
 * after that.
 */
public abstract class AbstractServiceManager implements IV8ServiceManager {

	private final IV8Connection connection;
	private final String encoding;
	private final Map<Class<?>, IV8ServiceProxy> proxies = new HashMap<Class<?>, IV8ServiceProxy>();

	protected AbstractServiceManager(IV8Connection connection, String encoding) {
		this.connection = connection;
		this.encoding = encoding;
	}

	/**
	 * Synchronized so that two threads asking at once get one proxy; createServiceProxy runs under
	 * this lock.
	 */
	@Override
	public synchronized <T> T getService(Class<T> clazz) throws V8ServiceException {
		IV8ServiceProxy proxy = proxies.get(clazz);
		if (proxy == null) {
			proxy = createServiceProxy(clazz, connection, encoding);
			// A null is not cached, so the next call for the interface asks createServiceProxy
			// again.
			if (proxy == null)
				return null;
			proxies.put(clazz, proxy);
		}
		// Throws ClassCastException when the proxy does not implement the interface asked for.
		return clazz.cast(proxy);
	}

	/**
	 * @return the proxy for the interface, or null when this manager has none
	 */
	protected abstract IV8ServiceProxy createServiceProxy(Class<?> clazz, IV8Connection connection,
			String encoding) throws V8ServiceException;
}
