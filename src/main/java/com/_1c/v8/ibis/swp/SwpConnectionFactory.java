package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.V8Exception;
import com._1c.v8.ibis.client.IV8Connection;
import com._1c.v8.ibis.client.IV8ConnectionFactory;

import java.util.Timer;

import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;

/**
 * Makes TCP connections on one netty channel factory.
 */
final class SwpConnectionFactory implements IV8ConnectionFactory {

	private final ChannelFactory channelFactory;
	private final boolean ownsChannelFactory;
	private final Timer timer;
	private final long connectTimeout;
	/**
	 * Holds every channel that started successfully through this factory, so that shutdown can
	 * close them all.
	 */
	private final ChannelGroup channels = new DefaultChannelGroup("swp-connections");

	/**
	 * @param ownsChannelFactory whether shutdown releases the channel factory
	 */
	SwpConnectionFactory(ChannelFactory channelFactory, boolean ownsChannelFactory, Timer timer, long connectTimeout) {
		this.channelFactory = channelFactory;
		this.ownsChannelFactory = ownsChannelFactory;
		this.timer = timer;
		this.connectTimeout = connectTimeout;
	}

	@Override
	public IV8Connection createConnection() throws V8Exception {
		// Every connection shares this factory's channel factory, timer, connect timeout and
		// channel group.
		return new SwpConnection(channelFactory, channels, timer, connectTimeout);
	}

	/**
	 * Closes the connections still open, then releases the channel factory and its threads.
	 */
	@Override
	public void shutdown() throws V8Exception {
		// Channels are closed first, so the channel factory is not released while they are still
		// open.
		channels.close().awaitUninterruptibly();
		// A channel factory passed in from outside is left for its owner to release.
		if (ownsChannelFactory)
			channelFactory.releaseExternalResources();
	}
}
