package com._1c.v8.swp.messages;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Carries an error on the wire as two strings: its name and its message.
 */
public final class WireFormatUtils {

	private WireFormatUtils() {
	}

	/**
	 * The name comes from the resolver; one that it does not know goes under its class name.
	 */
	public static void formatThrowable(ChannelBuffer buffer, IServiceWireEncoder encoder,
			IThrowableResolver resolver, Throwable throwable) {
		String name = resolver.resolveName(throwable);
		// Falling back to the class name keeps the name string non-null. The message may still be
		// null, and encodeString writes that as size 0.
		encoder.encodeString(buffer, name != null ? name : throwable.getClass().getName());
		encoder.encodeString(buffer, throwable.getMessage());
	}

	/**
	 * A name that the resolver does not know gives an exception whose message holds the name and
	 * the message.
	 */
	public static Throwable parseThrowable(ChannelBuffer buffer, IServiceWireDecoder decoder,
			IThrowableResolver resolver) throws ServiceWireCodecException {
		String name = decoder.decodeString(buffer);
		String message = decoder.decodeString(buffer);
		Throwable throwable = resolver.resolveThrowable(name, message);
		// Example: name "a.B#C" with message "x" and no resolved type gives an Exception with the
		// message "a.B#C: x". A null part shows as "null".
		return throwable != null ? throwable : new Exception(name + ": " + message);
	}
}
