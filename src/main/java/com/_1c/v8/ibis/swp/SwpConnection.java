/*
 * Connects through netty's client bootstrap and tells listeners STARTING, then STARTED, or throws
 * when the connect fails or the timer cancels it. startService sends an OPEN frame through
 * exchange and wraps the agreed version in an SwpTransport, whose requests then go through the
 * same exchange. Handler puts each incoming frame on the shared frames queue. On close, Handler
 * queues CLOSED and fires STOPPED, and the stopped flag makes this happen only once. start must
 * succeed before startService or exchange, because until then channel is null and isActive is
 * false.
 */
package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.IV8LifecycleListener;
import com._1c.v8.ibis.IV8LifecycleListener.State;
import com._1c.v8.ibis.V8Exception;
import com._1c.v8.ibis.client.IV8Connection;
import com._1c.v8.ibis.client.V8ConnectionContext;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.service.V8UnsupportedServiceException;
import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Transport;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.group.ChannelGroup;

/**
 * One TCP connection to an agent, with one service opened on it. Frames that arrive are queued
 * for the request that waits for them.
 */
final class SwpConnection implements IV8Connection {

	/**
	 * Queued when the channel closes, so that a waiting request fails at once.
	 */
	private static final ChannelBuffer CLOSED = ChannelBuffers.EMPTY_BUFFER;

	/**
	 * Shared with the other connections of the same factory, and each start builds a new bootstrap
	 * on it.
	 */
	private final ChannelFactory channelFactory;
	/**
	 * The factory's group: start adds the channel so that the factory's shutdown also closes this
	 * connection.
	 */
	private final ChannelGroup channels;
	private final Timer timer;
	private final long connectTimeout;
	private final ServiceWireCodec codec = new ServiceWireCodec();
	private final List<IV8LifecycleListener> listeners = new CopyOnWriteArrayList<IV8LifecycleListener>();
	/**
	 * Frames in arrival order, each with its kind byte first, plus the CLOSED marker; exchange is
	 * the only reader.
	 */
	private final BlockingQueue<ChannelBuffer> frames = new LinkedBlockingQueue<ChannelBuffer>();
	/**
	 * Set once by channelClosed, and from then on isActive is false and stop returns at once.
	 */
	private final AtomicBoolean stopped = new AtomicBoolean();
	/**
	 * Serializes exchange so only one request is outstanding, because a reply is matched to its
	 * request by order alone.
	 */
	private final Object requestLock = new Object();
	/**
	 * Volatile because the starting thread writes it while stop, isActive and exchange may read it
	 * on other threads.
	 */
	private volatile Channel channel;

	SwpConnection(ChannelFactory channelFactory, ChannelGroup channels, Timer timer, long connectTimeout) {
		this.channelFactory = channelFactory;
		this.channels = channels;
		this.timer = timer;
		this.connectTimeout = connectTimeout;
	}

	@Override
	public void addLifecycleListener(IV8LifecycleListener listener) {
		listeners.add(listener);
	}

	@Override
	public void start(V8ConnectionContext context) throws V8Exception {
		fireStateChanged(State.STARTING);
		ClientBootstrap bootstrap = new ClientBootstrap(channelFactory);
		// Set before the context's map, so an entry named "tcpNoDelay" in the options overrides
		// this flag.
		bootstrap.setOption("tcpNoDelay", context.isTcpNoDelay());
		if (context.getOptions() != null) {
			for (Map.Entry<String, Object> option : context.getOptions().entrySet()) {
				bootstrap.setOption(option.getKey(), option.getValue());
			}
		}
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			@Override
			public ChannelPipeline getPipeline() {
				// Each channel gets its own Handler, bound to this connection's queue, flag and
				// listeners.
				return SwpProtocol.pipeline(new Handler());
			}
		});

		final ChannelFuture future = bootstrap.connect(new InetSocketAddress(context.getHost(), context.getPort()));
		// If the connect is still pending when connectTimeout runs out, the task cancels it, and
		// awaitUninterruptibly below returns.
		TimerTask timeout = new TimerTask() {
			@Override
			public void run() {
				if (!future.isDone()) {
					future.cancel();
					future.getChannel().close();
				}
			}
		};
		timer.schedule(timeout, connectTimeout);
		future.awaitUninterruptibly();
		// The connect is finished either way at this point, so the pending task is dropped from
		// the timer.
		timeout.cancel();
		if (!future.isSuccess()) {
			// Closes the half-made channel so a failed connect does not keep its socket.
			future.getChannel().close();
			String where = context.getHost() + ":" + context.getPort();
			// For example, with connectTimeout 5000 and no answer, the task cancels the future and
			// the message reads "connect to host:port timed out after 5000 ms". A refused connect
			// instead carries netty's cause.
			if (future.isCancelled())
				throw new V8Exception("connect to " + where + " timed out after " + connectTimeout + " ms");
			throw new V8Exception("cannot connect to " + where, future.getCause());
		}
		// Set only on success, so after a failed start isActive stays false and exchange refuses
		// requests.
		channel = future.getChannel();
		channels.add(channel);
		fireStateChanged(State.STARTED);
	}

	@Override
	public void stop() throws V8Exception {
		// Reads the volatile field once, so the null check and the close use the same channel.
		Channel current = channel;
		// Never started or already closed: nothing to close, and STOPPING is not fired.
		if (current == null || stopped.get())
			return;
		fireStateChanged(State.STOPPING);
		// Closing also runs Handler.channelClosed, which queues CLOSED to end any waiting exchange
		// and fires STOPPED.
		current.close().awaitUninterruptibly();
	}

	boolean isActive() {
		Channel current = channel;
		return current != null && current.isOpen() && !stopped.get();
	}

	@Override
	public IV8Transport startService(String name, List<String> versions, String encoding,
			IV8MessageFormatFactory formatFactory) throws V8ServiceException {
		// The body order must match the OPEN layout in SwpProtocol: the name, the encoding, the
		// version count, then each version.
		ChannelBuffer open = ChannelBuffers.dynamicBuffer();
		codec.encodeString(open, name);
		codec.encodeString(open, encoding);
		codec.encodeSize(open, versions.size());
		for (String version : versions) {
			codec.encodeString(open, version);
		}
		// Waits at most connectTimeout for the answer, whereas service requests from SwpTransport
		// pass 0 and wait without limit.
		ChannelBuffer reply = exchange(SwpProtocol.OPEN, open, connectTimeout);
		try {
			byte kind = reply.readByte();
			// An ERROR reply carries two strings, the error's name and its message, and both go
			// into the exception text.
			if (kind == SwpProtocol.ERROR) {
				throw new V8UnsupportedServiceException(name + ": " + codec.decodeString(reply) + ": "
						+ codec.decodeString(reply));
			}
			String version = codec.decodeString(reply);
			// The version must be one this side listed. For example, listing "1.0" and "2.0" and
			// getting "3.0" fails even when the kind is OPENED.
			if (kind != SwpProtocol.OPENED || !versions.contains(version))
				throw new V8UnsupportedServiceException(name + ": agent opened version " + version);
			// Only a swp format factory can build a format over this connection's codec.
			if (!(formatFactory instanceof ISwpV8MessageFormatFactory))
				throw new V8UnsupportedServiceFormatException();
			// Compression is on only when the encoding is exactly "deflate"; a null or any other
			// encoding sends plain bodies.
			return new SwpTransport(this, ((ISwpV8MessageFormatFactory) formatFactory).createFormat(codec, version),
					version, SwpProtocol.DEFLATE.equals(encoding));
		} catch (ServiceWireCodecException e) {
			// Any codec error while reading the reply, such as the reply ending early, becomes a
			// V8ServiceException naming the service.
			throw new V8ServiceException("bad reply to opening " + name, e);
		}
	}

	/**
	 * Sends one frame and waits for the frame that answers it.
	 * 
	 * @param timeout the longest wait in milliseconds, or 0 to wait until the reply or the close
	 * @return the reply frame, its kind byte first
	 */
	ChannelBuffer exchange(byte kind, ChannelBuffer body, long timeout) throws V8ServiceException {
		synchronized (requestLock) {
			if (!isActive())
				throw new V8ServiceException("connection is stopped");
			Channel current = channel;
			// Drops frames left from an earlier request, such as a reply that arrived after its
			// wait timed out, so they are not taken as this reply.
			frames.clear();
			current.write(SwpProtocol.frame(kind, body)).addListener(new ChannelFutureListener() {
				@Override
				public void operationComplete(ChannelFuture future) {
					// A failed write queues CLOSED, so the wait below ends instead of blocking for
					// a reply that will never come.
					if (!future.isSuccess())
						frames.add(CLOSED);
				}
			});
			ChannelBuffer reply;
			try {
				// With timeout 0, take blocks until a frame or CLOSED arrives. With 5000, poll
				// gives up after 5 s and returns null.
				reply = timeout > 0 ? frames.poll(timeout, TimeUnit.MILLISECONDS) : frames.take();
			} catch (InterruptedException e) {
				// Restores the interrupt flag so that code up the stack still sees the interrupt.
				Thread.currentThread().interrupt();
				throw new V8ServiceException("interrupted waiting for the agent", e);
			}
			if (reply == null)
				throw new V8ServiceException("no reply from the agent within " + timeout + " ms");
			// Compared by identity against the shared marker object, not by content.
			if (reply == CLOSED)
				throw new V8ServiceException("connection is lost");
			return reply;
		}
	}

	/**
	 * Runs on the caller's thread for STARTING, STARTED and STOPPING, and on a netty thread for
	 * STOPPED. The copy-on-write list lets listeners be added while this loop runs.
	 */
	private void fireStateChanged(State state) {
		for (IV8LifecycleListener listener : listeners) {
			listener.onStateChanged(state);
		}
	}

	private final class Handler extends SimpleChannelUpstreamHandler {

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
			// A frame that arrives while no exchange waits stays queued until the next exchange
			// clears it.
			frames.add((ChannelBuffer) e.getMessage());
		}

		@Override
		public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
			// Only the first close wins, so CLOSED is queued and STOPPED fired once, even if stop
			// and the agent's close race.
			if (stopped.compareAndSet(false, true)) {
				frames.add(CLOSED);
				fireStateChanged(State.STOPPED);
			}
		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
			// Listeners hear the failure first, and the close then leads channelClosed to fire
			// STOPPED after it.
			V8Exception cause = new V8Exception(e.getCause());
			for (IV8LifecycleListener listener : listeners) {
				listener.onException(cause);
			}
			e.getChannel().close();
		}
	}
}
