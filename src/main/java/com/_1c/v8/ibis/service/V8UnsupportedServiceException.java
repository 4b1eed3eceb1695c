package com._1c.v8.ibis.service;

/**
 * The agent does not offer the service, or no version of it that this side lists.
 */
public class V8UnsupportedServiceException extends V8ServiceException {

	private static final long serialVersionUID = 1L;

	/**
	 * SwpConnection throws this when the agent answers ERROR or opens a version that was not
	 * listed.
	 */
	public V8UnsupportedServiceException(String message) {
		super(message);
	}
}
