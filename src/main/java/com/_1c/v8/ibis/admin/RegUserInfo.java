/*
 * Holds a registered user's name, descr, password, two authentication flags and a system user
 * name. All of these are set together by one constructor and can be changed afterwards through
 * setters.
 */
package com._1c.v8.ibis.admin;

public final class RegUserInfo implements IRegUserInfo{
	
	/**
	 * Prints every field except password.
	 */
	@Override
	public String toString() {
		return "RegUserInfo [name=" + name + ", descr=" + descr
				+ ", passwordAuthAllowed=" + passwordAuthAllowed
				+ ", sysAuthAllowed=" + sysAuthAllowed + ", sysUserName="
				+ sysUserName + "]";
	}

	/**
	 * Takes password authentication before system authentication. Both are booleans, so swapping
	 * the two arguments still compiles and silently inverts the flags.
	 */
	public RegUserInfo(String name, String descr, String password, 
            boolean passwordAuthAllowed, boolean sysAuthAllowed, 
            String sysUserName)
	{
		this.name = name;
		this.descr = descr;
		this.password = password;
		this.passwordAuthAllowed = passwordAuthAllowed;
		this.sysAuthAllowed = sysAuthAllowed;
		this.sysUserName = sysUserName;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String value) {
		name = value;
		
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String value) {
		descr = value;
		
	}
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String value) {
		password = value;
		
	}
	
	public boolean isPasswordAuthAllowed() {
		return passwordAuthAllowed;
	}
	public void setPasswordAuthAllowed(boolean value) {
		passwordAuthAllowed = value;
		
	}
	
	public boolean isSysAuthAllowed() {
		return sysAuthAllowed;
	}
	public void setSysAuthAllowed(boolean value) {
		sysAuthAllowed = value;
		
	}
	
	public String getSysUserName() {
		return sysUserName;
	}
	public void setSysUserName(String value) {
		sysUserName = value;
		
	}
	
	private String name;
	private String descr;
	private String password;
	private boolean passwordAuthAllowed;
	private boolean sysAuthAllowed;
	private String sysUserName;
	
}
