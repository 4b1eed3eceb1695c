package com._1c.v8.ibis.transport;

/**
 * Gives the message format of a service.
 */
public interface IV8MessageFormatFactory {

	/**
	 * SwpConnection does not call this; it calls ISwpV8MessageFormatFactory.createFormat with the
	 * codec and the agreed version.
	 */
	IV8MessageFormat createFormat();
}
