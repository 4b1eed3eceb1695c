/*
 * Marks its own failure kind so callers can catch it apart from other AgentAdminException types;
 * it is final and unchecked, and each constructor just forwards message and cause.
 */
package com._1c.v8.ibis.admin;

public final class AgentAdminAuthenticationException
    extends AgentAdminException
{
    
    public AgentAdminAuthenticationException()
    {
        super();
    }

    public AgentAdminAuthenticationException(String msg)
    {
        super(msg);
    }

    public AgentAdminAuthenticationException(String msg, Throwable t)
    {
        super(msg, t);
    }

    public AgentAdminAuthenticationException(Throwable t)
    {
        super(t);
    }

}
