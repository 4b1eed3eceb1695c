package com._1c.v8.core;

/**
 * Maps an exception to the name that it carries on the wire, and a name with its message back to
 * an exception.
 */
public interface IThrowableResolver {

	/**
	 * @return the wire name of the exception, or null when this resolver does not know it
	 */
	String resolveName(Throwable throwable);

	/**
	 * @return the exception for the name, or null when this resolver does not know the name
	 */
	Throwable resolveThrowable(String name, String message);
}
