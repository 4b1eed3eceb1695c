/*
 * Non-final, unchecked subtype of AgentAdminException, so it can be subclassed further; its four
 * constructors pass message and cause straight to the parent.
 */
package com._1c.v8.ibis.admin;

public class AgentAdminConnectionException
	extends AgentAdminException
{
	
	public AgentAdminConnectionException()
	{
		super();
	}

	public AgentAdminConnectionException(String msg)
	{
		super(msg);
	}

	public AgentAdminConnectionException(String msg, Throwable t)
	{
		super(msg, t);
	}

	public AgentAdminConnectionException(Throwable t)
	{
		super(t);
	}

}
