/*
 * Read-only license details: names, presentations, user counts, flags, and the Rmngr address, pid
 * and port.
 */
package com._1c.v8.ibis.admin;

public interface ILicenseInfo
{

	String getFullName();
	
	String getFullPresentation();

	boolean isIssuedByServer();
	
	int getLicenseType();

	int getMaxUsersAll();
	
	int getMaxUsersCur();

	boolean isNet();

	String getRmngrAddress();
	
	String getRmngrPid();
	
	int getRmngrPort();
	
	String getSeries();
	
	String getShortPresentation();
	
}
