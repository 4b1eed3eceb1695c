/*
 * Unchecked root of the agent admin exception types; because it extends RuntimeException, methods
 * can throw it without declaring it in a throws clause.
 */
package com._1c.v8.ibis.admin;

public class AgentAdminException
    extends RuntimeException
{

    public AgentAdminException()
    {
        super();
    }

    public AgentAdminException(String msg)
    {
        super(msg);
    }

    public AgentAdminException(String msg, Throwable t)
    {
        super(msg, t);
    }

    public AgentAdminException(Throwable t)
    {
        super(t);
    }

}
