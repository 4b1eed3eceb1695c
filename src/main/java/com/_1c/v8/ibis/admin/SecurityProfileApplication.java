/*
 * Holds one application entry of a security profile as four mutable strings: spName, name,
 * commandWild and descr. Each setter overwrites its field, each getter returns it, and toString
 * prints all four, with null for any that was never set.
 */
package com._1c.v8.ibis.admin;

public final class SecurityProfileApplication implements ISecurityProfileApplication
{
	private String	spName;
	private String	name;
	/**
	 * Kept as a plain string; this class matches nothing against it.
	 */
	private String	commandWild;
	private String	descr;
	
	@Override
	public String toString()
	{
		return "SecurityProfileApplication [spName=" + spName + ", name=" + name
				+ ", commandWild=" + commandWild + ", descr=" + descr + "]";
	}

	@Override
	public String getSPName()
	{
		return spName;
	}

	@Override
	public void setSPName(String spName)
	{
		this.spName = spName;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public String getCommandWild()
	{
		return commandWild;
	}

	@Override
	public void setCommandWild(String commandWild)
	{
		this.commandWild = commandWild;
	}

	@Override
	public String getDescr()
	{
		return descr;
	}

	@Override
	public void setDescr(String descr)
	{
		this.descr = descr;
	}
}
