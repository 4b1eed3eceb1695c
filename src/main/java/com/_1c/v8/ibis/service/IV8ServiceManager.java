package com._1c.v8.ibis.service;

/**
 * Hands out the service proxies of one connection.
 */
public interface IV8ServiceManager {

	/**
	 * @return the proxy that implements the interface, or null when no service does
	 */
	<T> T getService(Class<T> clazz) throws V8ServiceException;
}
