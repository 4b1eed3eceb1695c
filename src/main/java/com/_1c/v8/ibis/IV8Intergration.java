package com._1c.v8.ibis;

import com._1c.v8.ibis.client.IV8ConnectionFactory;

import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * Entry point of a connection implementation.
 */
public interface IV8Intergration {

	/**
	 * @param timer times out connects that take longer than connectTimeout
	 * @param executor runs the connections' I/O
	 * @param connectTimeout the longest time a connect may take, in milliseconds
	 */
	IV8ConnectionFactory createConnectionFactory(Timer timer, Executor executor, long connectTimeout);
}
