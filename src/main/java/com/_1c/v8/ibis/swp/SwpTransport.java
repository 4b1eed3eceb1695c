/*
 * Sends one service's requests over its connection. The format of the agreed version turns each
 * message into a body, exchange sends it as a REQUEST, and the reply body is inflated when needed,
 * then parsed. An ERROR reply is thrown with the parsed throwable as its cause.
 */
package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.ibis.transport.IV8Transport;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * The service opened on a connection: its messages go through the format of the agreed version.
 */
final class SwpTransport implements IV8Transport {

	private final SwpConnection connection;
	private final IV8MessageFormat format;
	private final String version;
	private final boolean deflate;

	SwpTransport(SwpConnection connection, IV8MessageFormat format, String version, boolean deflate) {
		this.connection = connection;
		this.format = format;
		this.version = version;
		this.deflate = deflate;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public boolean isActive() {
		return connection.isActive();
	}

	@Override
	public IV8Message sendMessage(IV8Message message) throws V8ServiceException {
		ChannelBuffer body = format.formatMessage(message);
		// A timeout of 0 waits until the reply or the close, and the body is deflated when the
		// service was opened with "deflate".
		ChannelBuffer reply = connection.exchange(SwpProtocol.REQUEST, deflate ? SwpProtocol.deflate(body) : body, 0);
		// The kind byte is read before inflating, because only the body after it is compressed.
		byte kind = reply.readByte();
		try {
			if (deflate)
				reply = SwpProtocol.inflate(reply);
		} catch (ServiceWireCodecException e) {
			throw new V8ServiceFormatException(e);
		}
		if (kind == SwpProtocol.ERROR)
			throw new V8ServiceException(format.parseThrowable(reply));
		if (kind != SwpProtocol.REPLY)
			throw new V8ServiceFormatException();
		// An empty REPLY body means an operation with no result, and it comes back as null.
		return reply.readable() ? format.parseMessage(reply) : null;
	}
}
