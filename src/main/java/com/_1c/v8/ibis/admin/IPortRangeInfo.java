/*
 * Writable pair of int bounds; the interface itself imposes no order between them.
 */
package com._1c.v8.ibis.admin;

public interface IPortRangeInfo
{

	int getHighBound();
	
	void setHighBound(int highBound);
	
	int getLowBound();
	
	void setLowBound(int lowBound);
	
}
