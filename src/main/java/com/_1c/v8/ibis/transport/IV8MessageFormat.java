package com._1c.v8.ibis.transport;

import com._1c.v8.ibis.service.V8ServiceFormatException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Turns a service's messages and errors into bytes and back, at one version.
 */
public interface IV8MessageFormat {

	ChannelBuffer formatMessage(IV8Message message) throws V8ServiceFormatException;

	IV8Message parseMessage(ChannelBuffer buffer) throws V8ServiceFormatException;

	ChannelBuffer formatThrowable(Throwable throwable);

	/**
	 * SwpTransport wraps the result as the cause of a V8ServiceException.
	 */
	Throwable parseThrowable(ChannelBuffer buffer) throws V8ServiceFormatException;
}
