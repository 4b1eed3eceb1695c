package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.IV8Intergration;
import com._1c.v8.ibis.client.IV8ConnectionFactory;

import java.util.Timer;
import java.util.concurrent.Executor;

import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

/**
 * Connections over TCP, built with netty's client.
 */
public final class V8Integration implements IV8Intergration {

	/**
	 * When null, each connection factory gets a channel factory of its own.
	 */
	private final ChannelFactory channelFactory;

	/**
	 * @param channelFactory the netty channel factory that the connections share, or null to have
	 *        each connection factory make its own on the executor that it is given
	 */
	public V8Integration(ChannelFactory channelFactory) {
		this.channelFactory = channelFactory;
	}

	@Override
	public IV8ConnectionFactory createConnectionFactory(Timer timer, Executor executor, long connectTimeout) {
		if (channelFactory != null)
			return new SwpConnectionFactory(channelFactory, false, timer, connectTimeout);
		// The one executor runs both the boss and the worker, one thread each. The connection
		// factory owns this channel factory and releases it on shutdown.
		return new SwpConnectionFactory(new NioClientSocketChannelFactory(executor, executor, 1, 1), true, timer,
				connectTimeout);
	}
}
