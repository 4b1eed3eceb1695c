package com._1c.v8.ibis.client;

import com._1c.v8.ibis.V8Exception;

/**
 * Creates connections and owns the resources that they share.
 */
public interface IV8ConnectionFactory {

	/**
	 * Each call makes a new connection that is not started yet.
	 */
	IV8Connection createConnection() throws V8Exception;

	/**
	 * Releases the shared resources; connections made by this factory can no longer run.
	 */
	void shutdown() throws V8Exception;
}
