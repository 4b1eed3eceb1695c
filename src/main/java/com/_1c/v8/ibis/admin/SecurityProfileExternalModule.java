/*
 * Holds one external module entry of a security profile as four mutable strings: spName, name,
 * moduleHash and descr. They stay null until set, and toString prints them together.
 */
package com._1c.v8.ibis.admin;

public final class SecurityProfileExternalModule implements ISecurityProfileExternalModule
{
	private String	spName;
	private String	name;
	/**
	 * Stored and returned as given; this class computes no hash and checks no format.
	 */
	private String	moduleHash;
	private String	descr;
	
	@Override
	public String toString()
	{
		return "SecurityProfileExternalModule [spName=" + spName + ", name=" + name
				+ ", moduleHash=" + moduleHash + ", descr=" + descr + "]";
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
	public String getModuleHash()
	{
		return moduleHash;
	}

	@Override
	public void setModuleHash(String moduleHash)
	{
		this.moduleHash = moduleHash;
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
