/*
 * Admin record that the reg and get admin calls use: a name, description and password, two
 * auth-allowed flags, and a system user name.
 */
package com._1c.v8.ibis.admin;

public interface IRegUserInfo
{
    
	String getName();
	
	void setName(String name);

	String getDescr();
	
	void setDescr(String descr);
	
	String getPassword();
	
	void setPassword(String password);
	
	boolean isPasswordAuthAllowed();
	
	void setPasswordAuthAllowed(boolean passwordAuthAllowed);

	boolean isSysAuthAllowed();
	
	void setSysAuthAllowed(boolean sysAuthAllowed);
	
	String getSysUserName();
	
	void setSysUserName(String sysUserName);
	
}
