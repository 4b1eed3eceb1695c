/*
 * Final, unchecked exception that extends RuntimeException directly rather than
 * AgentAdminException, so a catch block for AgentAdminException does not catch it.
 */
package com._1c.v8.ibis.admin;

public final class AgentAdminOperationException
    extends RuntimeException
{
	
	public AgentAdminOperationException()
	{
		super();
	}

	public AgentAdminOperationException(String msg)
	{
		super(msg);
	}

	public AgentAdminOperationException(String msg, Throwable t)
	{
		super(msg, t);
	}

	public AgentAdminOperationException(Throwable t)
	{
		super(t);
	}

}
