/*
 * STAND-IN, not the real agent. The cluster administration agent is a server that commands other
 * machines; it is not rebuilt here. This small TCP server on loopback speaks the same protocol
 * through the project's own codec and framing (SwpProtocol, ServiceWireCodec), keeps its state in
 * memory and answers every request of the service v8.service.Admin.Cluster, so that the library,
 * its tests and its example have an agent to talk to.
 */
package com._1c.v8.ibis.stub;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.swp.SwpProtocol;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;
import com._1c.v8.swp.messages.WireFormatUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

/**
 * The stand-in agent. Settings, as system properties: agent.port (default 15450), agent.versions
 * (the service versions that it offers, default "3.0,4.0,5.0,6.0") and agent.seed (a seed file to
 * load, none by default).
 */
public final class AgentStub {

	public static final String SERVICE_NAME = "v8.service.Admin.Cluster";
	public static final int DEFAULT_PORT = 15450;
	public static final List<String> DEFAULT_VERSIONS = Arrays.asList("3.0", "4.0", "5.0", "6.0");

	private final List<String> versions;
	private final AgentState state = new AgentState();
	private final ServiceWireCodec codec = new ServiceWireCodec();
	private final ChannelGroup channels = new DefaultChannelGroup("agent-stub");
	private NioServerSocketChannelFactory channelFactory;

	private final IThrowableResolver resolver = new IThrowableResolver() {
		@Override
		public String resolveName(Throwable throwable) {
			return throwable instanceof AgentError ? ((AgentError) throwable).getName() : null;
		}

		@Override
		public Throwable resolveThrowable(String name, String message) {
			return null;
		}
	};

	public AgentStub(List<String> versions) {
		this.versions = versions;
		state.areas.add(new ClusterArea(state));
		state.areas.add(new AdminArea(state));
		state.areas.add(new TopologyArea(state));
		state.areas.add(new InfoBaseArea(state));
		state.areas.add(new SessionArea(state));
		state.areas.add(new ProfileArea(state));
		state.areas.add(new ResourceArea(state));
	}

	public static void main(String[] args) throws IOException {
		String versionList = System.getProperty("agent.versions");
		AgentStub agent = new AgentStub(versionList != null ? Arrays.asList(versionList.split(",")) : DEFAULT_VERSIONS);
		String seed = System.getProperty("agent.seed");
		if (seed != null) {
			Reader reader = new InputStreamReader(new FileInputStream(seed), "UTF-8");
			try {
				agent.loadSeed(reader);
			} finally {
				reader.close();
			}
		}
		int port = agent.start(Integer.getInteger("agent.port", DEFAULT_PORT));
		System.out.println("Stand-in agent on 127.0.0.1:" + port + ", versions " + agent.versions
				+ "; stop it with Ctrl+C");
	}

	/**
	 * Takes seed lines: one object a line, blank lines and lines that start with # skipped.
	 */
	public void loadSeed(Reader seed) throws IOException {
		BufferedReader reader = new BufferedReader(seed);
		synchronized (state) {
			for (String text = reader.readLine(); text != null; text = reader.readLine()) {
				if (text.trim().isEmpty() || text.trim().startsWith("#"))
					continue;
				SeedLine line = new SeedLine(text);
				boolean taken = "license".equals(line.kind) && state.licenses.add(line);
				for (AgentArea area : state.areas) {
					if (area.seed(line)) {
						taken = true;
						break;
					}
				}
				if (!taken)
					throw new IllegalArgumentException("unknown seed kind: " + text);
			}
		}
	}

	public void loadSeed(String seed) throws IOException {
		loadSeed(new StringReader(seed));
	}

	/**
	 * Listens on 127.0.0.1.
	 * 
	 * @param port the port, or 0 for a free one
	 * @return the port that it listens on
	 */
	public int start(int port) {
		channelFactory = new NioServerSocketChannelFactory(Executors.newCachedThreadPool(),
				Executors.newCachedThreadPool(), 1);
		ServerBootstrap bootstrap = new ServerBootstrap(channelFactory);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			@Override
			public ChannelPipeline getPipeline() {
				return SwpProtocol.pipeline(new Handler());
			}
		});
		Channel server = bootstrap.bind(new InetSocketAddress("127.0.0.1", port));
		channels.add(server);
		return ((InetSocketAddress) server.getLocalAddress()).getPort();
	}

	public void stop() {
		channels.close().awaitUninterruptibly();
		channelFactory.releaseExternalResources();
	}

	/**
	 * The state of one client connection: the service opened on it.
	 */
	private final class Handler extends SimpleChannelUpstreamHandler {

		private int version;
		private boolean deflate;

		@Override
		public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) {
			channels.add(e.getChannel());
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
			ChannelBuffer frame = (ChannelBuffer) e.getMessage();
			byte kind = frame.readByte();
			ChannelBuffer out = ChannelBuffers.dynamicBuffer();
			byte replyKind;
			try {
				if (kind == SwpProtocol.OPEN) {
					replyKind = SwpProtocol.OPENED;
					codec.encodeString(out, open(frame));
				} else if (kind == SwpProtocol.REQUEST && version != 0) {
					replyKind = SwpProtocol.REPLY;
					serve(deflate ? SwpProtocol.inflate(frame) : frame, out);
				} else {
					throw new AgentError("BadRequest", "unexpected frame " + kind);
				}
			} catch (AgentError error) {
				replyKind = SwpProtocol.ERROR;
				out.clear();
				WireFormatUtils.formatThrowable(out, codec, resolver, error);
			} catch (ServiceWireCodecException error) {
				replyKind = SwpProtocol.ERROR;
				out.clear();
				WireFormatUtils.formatThrowable(out, codec, resolver, new AgentError("BadRequest", error.getMessage()));
			}
			if (kind == SwpProtocol.REQUEST && deflate)
				out = SwpProtocol.deflate(out);
			e.getChannel().write(SwpProtocol.frame(replyKind, out));
		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
			e.getChannel().close();
		}

		/**
		 * @return the highest version that both ends list
		 */
		private String open(ChannelBuffer in) throws ServiceWireCodecException {
			String name = codec.decodeString(in);
			String encoding = codec.decodeString(in);
			List<String> theirs = new ArrayList<String>();
			for (int count = codec.decodeSize(in); count > 0; --count) {
				theirs.add(codec.decodeString(in));
			}
			if (!SERVICE_NAME.equals(name))
				throw new AgentError("UnsupportedService", "no service " + name);
			if (encoding != null && !SwpProtocol.DEFLATE.equals(encoding))
				throw new AgentError("UnsupportedEncoding", "no encoding " + encoding);
			String common = SwpProtocol.highestCommonVersion(versions, theirs);
			if (common == null)
				throw new AgentError("UnsupportedVersion", "no common version in " + theirs + ", offered " + versions);
			version = Integer.parseInt(common.substring(0, common.indexOf('.')));
			deflate = encoding != null;
			return common;
		}

		private void serve(ChannelBuffer in, ChannelBuffer out) throws ServiceWireCodecException {
			MessageType type;
			try {
				type = MessageType.fromShort(codec.decodeUnsignedByte(in));
			} catch (IllegalArgumentException error) {
				throw new AgentError("BadRequest", error.getMessage());
			}
			synchronized (state) {
				for (AgentArea area : state.areas) {
					if (area.serve(type, in, out, version))
						return;
				}
			}
			throw new AgentError("BadRequest", "not a request: " + type);
		}
	}
}
