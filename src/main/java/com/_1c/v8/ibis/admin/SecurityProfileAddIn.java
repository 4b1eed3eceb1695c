/*
 * Holds one add-in entry of a security profile as four mutable strings: spName, name, addInHash
 * and descr. All are null on a new instance, and toString prints them together.
 */
package com._1c.v8.ibis.admin;

public final class SecurityProfileAddIn implements ISecurityProfileAddIn
{

	private String	spName;
	private String	name;
	/**
	 * Stored and returned as given; no hash is computed and no format is checked here.
	 */
	private String	addInHash;
	private String	descr;

	@Override
	public String toString()
	{
		return "SecurityProfileAddIn [spName=" + spName + ", name=" + name + ", addInHash="
				+ addInHash + ", descr=" + descr + "]";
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
	public String getAddInHash()
	{
		return addInHash;
	}

	@Override
	public void setAddInHash(String addInHash)
	{
		this.addInHash = addInHash;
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
