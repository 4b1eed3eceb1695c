/*
 * Plain value holder for one internet resource of a security profile, with six settable fields.
 * Each getter returns what its setter last stored, and toString prints every field.
 */
package com._1c.v8.ibis.admin;

/**
 * All fields start unset: the strings null and the port 0.
 */
public final class SecurityProfileInternetResource implements ISecurityProfileInternetResource
{
	private String	spName;
	private String	name;
	private String	address;
	/**
	 * Kept as given with no range check, so any int is stored, including a negative port or one
	 * above 65535.
	 */
	private int		port;
	private String	protocol;
	private String	descr;

	@Override
	public String toString()
	{
		// Unset fields print as null for the strings and as 0 for the port, which tells a caller
		// which setters have not run.
		return "SecurityProfileInternetResource [spName=" + spName + ", name=" + name + ", address="
				+ address + ", port=" + port + ", protocol=" + protocol + ", descr=" + descr + "]";
	}

	@Override
	public String getSPName()
	{
		return spName;
	}

	@Override
	public void setSPName(String value)
	{
		this.spName = value;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String value)
	{
		this.name = value;
	}

	@Override
	public String getAddress()
	{
		return address;
	}

	@Override
	public void setAddress(String value)
	{
		this.address = value;
	}

	@Override
	public int getPort()
	{
		return port;
	}

	@Override
	public void setPort(int value)
	{
		this.port = value;
	}

	@Override
	public String getProtocol()
	{
		return protocol;
	}

	@Override
	public void setProtocol(String value)
	{
		this.protocol = value;
	}

	@Override
	public String getDescr()
	{
		return descr;
	}

	@Override
	public void setDescr(String value)
	{
		this.descr = value;
	}
}
