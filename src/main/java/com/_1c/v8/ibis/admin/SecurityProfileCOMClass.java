/*
 * Holds one COM class entry of a security profile as six mutable strings, each with a getter and
 * setter from ISecurityProfileCOMClass. All start null, no setter checks its input, and toString
 * prints the six fields in declaration order.
 */
package com._1c.v8.ibis.admin;

public final class SecurityProfileCOMClass implements ISecurityProfileCOMClass
{
	private String	spName;
	private String	name;
	private String	fileName;
	/**
	 * A String rather than java.util.UUID, so any text is accepted and no UUID format check is
	 * made.
	 */
	private String	objectUuid;
	/**
	 * Stored as given; no host lookup takes place here.
	 */
	private String	computerName;
	private String	descr;
	
	@Override
	public String toString()
	{
		return "SecurityProfileCOMClass [spName=" + spName + ", name=" + name + ", fileName="
				+ fileName + ", objectUuid=" + objectUuid + ", computerName=" + computerName
				+ ", descr=" + descr + "]";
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
	public String getFileName()
	{
		return fileName;
	}

	@Override
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	@Override
	public String getObjectUuid()
	{
		return objectUuid;
	}

	@Override
	public void setObjectUuid(String objectUuid)
	{
		this.objectUuid = objectUuid;
	}

	@Override
	public String getComputerName()
	{
		return computerName;
	}

	@Override
	public void setComputerName(String computerName)
	{
		this.computerName = computerName;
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
