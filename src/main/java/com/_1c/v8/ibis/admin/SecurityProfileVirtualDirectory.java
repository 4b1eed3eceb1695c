/*
 * Holds one virtual directory entry of a security profile: four strings (spName, alias,
 * physicalPath and descr) plus two boolean flags. Each field has a plain getter and setter from
 * ISecurityProfileVirtualDirectory, and toString prints all six.
 */
package com._1c.v8.ibis.admin;

public final class SecurityProfileVirtualDirectory implements ISecurityProfileVirtualDirectory
{

	private String	spName;
	private String	alias;
	/**
	 * Stored as given; the path is not resolved or checked for existence here.
	 */
	private String	physicalPath;
	/**
	 * Both flags start false and are independent, so setting one never changes the other.
	 */
	private boolean	allowedRead;
	private boolean	allowedWrite;
	private String	descr;
	
	@Override
	public String toString()
	{
		return "SecurityProfileVirtualDirectory [spName=" + spName + ", alias=" + alias
				+ ", physicalPath=" + physicalPath + ", allowedRead=" + allowedRead
				+ ", allowedWrite=" + allowedWrite + ", descr=" + descr + "]";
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
	public String getAlias()
	{
		return alias;
	}

	@Override
	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	@Override
	public String getPhysicalPath()
	{
		return physicalPath;
	}

	@Override
	public void setPhysicalPath(String physicalPath)
	{
		this.physicalPath = physicalPath;
	}

	@Override
	public boolean getAllowedRead()
	{
		return allowedRead;
	}

	@Override
	public void setAllowedRead(boolean allowedRead)
	{
		this.allowedRead = allowedRead;
	}

	@Override
	public boolean getAllowedWrite()
	{
		return allowedWrite;
	}

	@Override
	public void setAllowedWrite(boolean allowedWrite)
	{
		this.allowedWrite = allowedWrite;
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
