package com._1c.v8.ibis.service;

/**
 * No message format for the agreed version.
 */
public class V8UnsupportedServiceFormatException extends V8ServiceFormatException {

	private static final long serialVersionUID = 1L;

	/**
	 * Thrown when the format factory is not an ISwpV8MessageFormatFactory.
	 */
	public V8UnsupportedServiceFormatException() {
		super();
	}
}
