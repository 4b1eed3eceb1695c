/*
 * Name and description of an infobase, both settable, with a read-only id.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

public interface IInfoBaseInfoShort
{
    
	UUID getInfoBaseId();

	String getDescr();
    
	void setDescr(String descr);
	
	String getName();
	
	void setName(String name);

}
