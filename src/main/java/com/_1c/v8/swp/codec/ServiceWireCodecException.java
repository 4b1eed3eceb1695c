package com._1c.v8.swp.codec;

/**
 * Thrown when a buffer ends before a value, or holds a value that can't be read.
 */
public class ServiceWireCodecException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so every decode caller has to handle a short or malformed buffer.
	 */
	public ServiceWireCodecException(String message) {
		super(message);
	}
}
