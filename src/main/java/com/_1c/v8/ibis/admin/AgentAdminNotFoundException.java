/*
 * Non-final subtype of AgentAdminException whose constructors only forward to the parent; a catch
 * of AgentAdminException also catches it, so callers can handle either the specific or the general
 * case.
 */
package com._1c.v8.ibis.admin;

public class AgentAdminNotFoundException
    extends AgentAdminException
{

    public AgentAdminNotFoundException()
    {
        super();
    }

    public AgentAdminNotFoundException(String msg)
    {
        super(msg);
    }

    public AgentAdminNotFoundException(String msg, Throwable t)
    {
        super(msg, t);
    }

    public AgentAdminNotFoundException(Throwable t)
    {
        super(t);
    }

}
