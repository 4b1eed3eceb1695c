package com._1c.v8.ibis.service;

/**
 * A message could not be written or read.
 */
public class V8ServiceFormatException extends V8ServiceException {

	private static final long serialVersionUID = 1L;

	/**
	 * SwpTransport throws this when a reply's kind is neither REPLY nor ERROR.
	 */
	public V8ServiceFormatException() {
		super("bad message format");
	}

	public V8ServiceFormatException(Throwable cause) {
		super(cause);
	}
}
