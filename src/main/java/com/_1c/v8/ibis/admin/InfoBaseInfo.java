/*
 * Holds the settings of one infobase as a mutable bean: id and security level are final and fixed
 * by the constructor, and every other field has a setter. The three constructors differ only in
 * how they fill those two final fields, so choosing the right constructor is the only way to give
 * an instance its id and level.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

public final class InfoBaseInfo implements IInfoBaseInfo {
	
	/**
	 * The labels for the two profile fields use the field names securirtyProfile and
	 * safeModeSecurirtyProfile rather than the accessor names, so any code that parses this text
	 * must expect those labels.
	 */
	@Override
	public String toString() {
		return "InfoBaseInfo [infoBaseId=" + infoBaseId + ", name=" + name
				+ ", dbms=" + dbms + ", dbName=" + dbName + ", dbPassword="
				+ dbPassword + ", dbServerName=" + dbServerName + ", dbUser="
				+ dbUser + ", deniedFrom=" + deniedFrom + ", deniedMessage="
				+ deniedMessage + ", deniedParameter=" + deniedParameter
				+ ", deniedTo=" + deniedTo + ", dateOffset=" + dateOffset
				+ ", locale=" + locale + ", permissionCode=" + permissionCode
				+ ", scheduledJobsDenied=" + scheduledJobsDenied
				+ ", securityLevel=" + securityLevel + ", sessionsDenied="
				+ sessionsDenied + ", licenseDistributionAllowed="
				+ licenseDistributionAllowed
				+ ", externalSessionManagerConnectionString=" + 
				externalSessionManagerConnectionString
						+ ", externalSessionManagerRequired="
						+ externalSessionManagerRequired 
						+ ", securirtyProfile=" + securirtyProfile
						+ ", safeModeSecurirtyProfile=" 
						+ safeModeSecurirtyProfile 
				+ ", descr=" + descr + "]";
	}

	/**
	 * Uses a zero UUID and level 0, so every instance built this way reports the same
	 * getInfoBaseId value.
	 */
	public InfoBaseInfo()
    {
        this.infoBaseId = new UUID(0, 0);
        this.securityLevel = 0;
    }
	
	/**
	 * Keeps the zero UUID but takes the security level, which has no setter and cannot change
	 * later.
	 */
	public InfoBaseInfo(int securityLevel)
    {
        this.infoBaseId = new UUID(0, 0);
        this.securityLevel = securityLevel;
    }
	
	/**
	 * Stores the given UUID reference as is; a null argument is not rejected and is later returned
	 * by getInfoBaseId.
	 */
	public InfoBaseInfo(UUID infobaseId, int securityLevel)
    {
        this.infoBaseId = infobaseId;
        this.securityLevel = securityLevel;
    }
	
	public UUID getInfoBaseId()
	{
		return infoBaseId;
	}

	public int getDateOffset()
	{
		return dateOffset;
	}
	public void setDateOffset(int value)
	{
		dateOffset = value;
	}
	
	public String getDbms()
	{
		return dbms;
	}
	public void setDbms(String value)
	{
		dbms = value;
	}
	
	public String getDbName()
	{
		return dbName;
	}
	public void setDbName(String value)
	{
		dbName = value;
	}
	
	public String getDbPassword()
	{
		return dbPassword;
	} 
	public void setDbPassword(String value)
	{
		dbPassword = value;
	}
	
	public String getDbServerName()
	{
		return dbServerName;
	} 
	public void setDbServerName(String value)
	{
		dbServerName = value;
	}
	
	public String getDbUser()
	{
		return dbUser;
	}
	public void setDbUser(String value)
	{
		dbUser = value;
	}
	
	
	public Date getDeniedFrom()
	{
		return deniedFrom;
	}
	/**
	 * The setter stores the caller's Date reference without copying it, so later changes to that
	 * Date object show through getDeniedFrom; setDeniedTo behaves the same way.
	 */
	public void setDeniedFrom(Date value)
	{
		deniedFrom = value;
	}
	
	public String getDeniedMessage()
	{
		return deniedMessage;
	}
	public void setDeniedMessage(String value)
	{
		deniedMessage = value;
	}
	
	public String getDeniedParameter()
	{
		return deniedParameter;
	}
	public void setDeniedParameter(String value)
	{
		deniedParameter = value;
	}
	public Date getDeniedTo()
	{
		return deniedTo;
	}
	public void setDeniedTo(Date value)
	{
		this.deniedTo = value;
	}
	
	public String getDescr()
	{
		return descr;
	}
	public void setDescr(String value)
	{
		descr = value;
	}
	

	public String getLocale()
	{
		return locale;
	}
	public void setLocale(String value)
	{
		locale = value;
	}
	
	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		name = value;
	}
	
	public String getPermissionCode()
	{
		return permissionCode;
	}
	public void setPermissionCode(String value)
	{
		permissionCode = value;
	}	

	public boolean isScheduledJobsDenied()
	{
		return scheduledJobsDenied;
	}
	public void setScheduledJobsDenied(boolean value)
	{
		scheduledJobsDenied = value;
	}
	
	public int getSecurityLevel()
	{
		return securityLevel;
	}
	
	
	public boolean isSessionsDenied()
	{
		return sessionsDenied;
	}
	public void setSessionsDenied(boolean value)
	{
		sessionsDenied = value;
	} 
	

	/**
	 * Stored as an int rather than a boolean; the field starts at 1, so a new instance reports 1
	 * until this setter runs.
	 */
	public int getLicenseDistributionAllowed()
	{
		return licenseDistributionAllowed;
	}

	public void setLicenseDistributionAllowed(int value)
	{
		licenseDistributionAllowed = value;
	}


	public String getExternalSessionManagerConnectionString()
	{
		return externalSessionManagerConnectionString;
	}

	public void setExternalSessionManagerConnectionString(String value)
	{
		externalSessionManagerConnectionString = value;
	}


	public boolean getExternalSessionManagerRequired()
	{
		return externalSessionManagerRequired;
	}

	public void setExternalSessionManagerRequired(boolean value)
	{
		externalSessionManagerRequired = value;
	}

	/**
	 * Reads and writes the securirtyProfile field, whose name differs from the accessor's; the
	 * safe-mode pair below maps to safeModeSecurirtyProfile in the same way.
	 */
	public String getSecurityProfileName() {
		return securirtyProfile;
	}
	
	public void setSecurityProfileName(String spName) {
		this.securirtyProfile = spName;
	}
	
	public String getSafeModeSecurityProfileName() {
		return safeModeSecurirtyProfile;
	}
	
	public void setSafeModeSecurityProfileName(String spName) {
		this.safeModeSecurirtyProfile = spName;
	}
	
	/**
	 * Reference fields start null. The primitive fields carry explicit defaults: dateOffset 0,
	 * both denied flags false, licenseDistributionAllowed 1 and externalSessionManagerRequired
	 * false.
	 */
	private String name;
	private String dbms;
	private String dbName;
	private String dbPassword;
	private String dbServerName;
	private String dbUser;
	private Date deniedFrom;
	private String deniedMessage;
	private String deniedParameter;
	private Date deniedTo;
	private int dateOffset = 0;
	private String locale;
	private String permissionCode;
	private boolean scheduledJobsDenied = false;
	private final int securityLevel;
	private boolean sessionsDenied = false;
	private int licenseDistributionAllowed = 1;
	private String externalSessionManagerConnectionString;
	private boolean externalSessionManagerRequired = false;
	private String descr;
	private String securirtyProfile;
	private String safeModeSecurirtyProfile;
	
	private final UUID infoBaseId;

}
