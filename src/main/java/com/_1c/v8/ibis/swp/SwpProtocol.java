package com._1c.v8.ibis.swp;

import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;

/**
 * The protocol between a client and an agent. Every frame is a 4-byte length, then a kind byte
 * and its body, written with the service wire codec:
 * <ul>
 * <li>OPEN, client: the service name, the encoding (null or "deflate"), the count of versions and
 * each version;</li>
 * <li>OPENED, agent: the highest version that both ends list;</li>
 * <li>REQUEST, client: one message as the service's format writes it;</li>
 * <li>REPLY, agent: the reply message, or no bytes for an operation with no result;</li>
 * <li>ERROR, agent: the error's name and message.</li>
 * </ul>
 * Once a service is open with "deflate", the bodies of REQUEST, REPLY and ERROR are compressed.
 * One request is outstanding at a time.
 */
public final class SwpProtocol {

	/**
	 * Kind bytes sent on the wire; changing one breaks the exchange with the agent.
	 */
	public static final byte OPEN = 1;
	public static final byte OPENED = 2;
	public static final byte REQUEST = 3;
	public static final byte REPLY = 4;
	public static final byte ERROR = 5;

	public static final String DEFLATE = "deflate";

	/**
	 * 64 MiB, that is 67,108,864 bytes. The frame decoder rejects an incoming frame whose length
	 * field is larger.
	 */
	private static final int MAX_FRAME = 64 * 1024 * 1024;

	private SwpProtocol() {
	}

	/**
	 * @return a pipeline with the length framing ahead of the handler that reads the frames
	 */
	public static ChannelPipeline pipeline(ChannelHandler handler) {
		// The decoder reads a 4-byte length at offset 0 that does not count itself, then strips
		// it. The handler therefore sees the kind byte and the body. For example, kind 3 with a
		// 10-byte body goes out as length 11 followed by 11 bytes, 15 in all.
		return Channels.pipeline(new LengthFieldBasedFrameDecoder(MAX_FRAME, 0, 4, 0, 4), new LengthFieldPrepender(4),
				handler);
	}

	public static ChannelBuffer frame(byte kind, ChannelBuffer body) {
		// Wraps without copying; the kind byte is followed by the body's readable bytes.
		return ChannelBuffers.wrappedBuffer(ChannelBuffers.wrappedBuffer(new byte[] { kind }), body);
	}

	public static ChannelBuffer deflate(ChannelBuffer body) {
		// Consumes all of the body's readable bytes.
		byte[] input = new byte[body.readableBytes()];
		body.readBytes(input);
		Deflater deflater = new Deflater();
		try {
			deflater.setInput(input);
			deflater.finish();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			// Loops because the compressed output can be longer than one 4096-byte chunk.
			while (!deflater.finished()) {
				output.write(chunk, 0, deflater.deflate(chunk));
			}
			return ChannelBuffers.wrappedBuffer(output.toByteArray());
		} finally {
			deflater.end();
		}
	}

	public static ChannelBuffer inflate(ChannelBuffer body) throws ServiceWireCodecException {
		byte[] input = new byte[body.readableBytes()];
		body.readBytes(input);
		Inflater inflater = new Inflater();
		try {
			inflater.setInput(input);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			while (!inflater.finished()) {
				int count = inflater.inflate(chunk);
				// When no bytes come out, nothing more is given as input and the stream has not
				// finished, the body is cut short. Without this check the loop would never end.
				if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary()))
					throw new ServiceWireCodecException("deflated body ends early");
				output.write(chunk, 0, count);
			}
			return ChannelBuffers.wrappedBuffer(output.toByteArray());
		} catch (DataFormatException e) {
			throw new ServiceWireCodecException("bad deflated body: " + e.getMessage());
		} finally {
			inflater.end();
		}
	}

	/**
	 * @return the highest of the versions that both lists hold, or null when they share none
	 */
	public static String highestCommonVersion(List<String> ours, List<String> theirs) {
		String best = null;
		for (String version : ours) {
			// The strict comparison keeps the first of equal versions; for example, "3" and "3.0"
			// compare equal.
			if (theirs.contains(version) && (best == null || compareVersions(version, best) > 0))
				best = version;
		}
		return best;
	}

	/**
	 * Compares versions such as "3.0" and "10.1" part by part, as numbers.
	 */
	static int compareVersions(String left, String right) {
		// split takes a regular expression, so the dot is escaped.
		String[] l = left.split("\\.");
		String[] r = right.split("\\.");
		for (int ix = 0; ix < Math.max(l.length, r.length); ++ix) {
			// A missing part counts as 0, so "3" equals "3.0". "10.1" is higher than "3.0" because
			// 10 > 3, though it sorts lower as a string. A part that is not a number throws
			// NumberFormatException.
			int a = ix < l.length ? Integer.parseInt(l[ix]) : 0;
			int b = ix < r.length ? Integer.parseInt(r[ix]) : 0;
			if (a != b)
				return a < b ? -1 : 1;
		}
		return 0;
	}
}
