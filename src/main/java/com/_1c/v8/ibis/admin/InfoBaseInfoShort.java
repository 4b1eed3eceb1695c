/*
 * Plain value holder behind IInfoBaseInfoShort: the id is given once to the constructor, while the
 * description and the name start null until their setters run, and toString lists all three
 * fields.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Short infobase record: the id is final, the description and the name can be set.
 */
public final class InfoBaseInfoShort
	implements IInfoBaseInfoShort
{

	private final UUID infoBaseId;
	private String descr;
	private String name;

	public InfoBaseInfoShort(UUID infoBaseId)
	{
		// The id is stored as given, with no null check, and no setter replaces it afterwards.
		this.infoBaseId = infoBaseId;
	}

	@Override
	public String toString()
	{
		return "InfoBaseInfoShort [infoBaseId=" + infoBaseId + ", descr=" + descr + ", name=" + name + "]";
	}

	@Override
	public UUID getInfoBaseId()
	{
		return infoBaseId;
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
}
