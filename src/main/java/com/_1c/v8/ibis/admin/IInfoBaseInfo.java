/*
 * Mostly writable description of an infobase, passed to createInfoBase and updateInfoBase and
 * returned by getInfoBases and getInfoBaseInfo. Besides name and description, it carries database
 * location and credentials, an access-denial window with message and parameter, flags for
 * scheduled jobs and sessions, license and external session manager settings, and two security
 * profile names. The infobase id and the security level have getters only.
 */
package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

public interface IInfoBaseInfo
{
    
	UUID getInfoBaseId();
	
	int getDateOffset();
	
	void setDateOffset(int dateOffset);
	
	String getDbms();
	
	void setDbms(String dbms);
	
	String getDbName();
	
	void setDbName(String dbName);

	String getDbPassword();

	void setDbPassword(String dbPasswd);

	String getDbServerName();
	
	void setDbServerName(String dbServerName);

	String getDbUser();
	
	void setDbUser(String dbUser);
	
	Date getDeniedFrom();
	
	void setDeniedFrom(Date deniedFrom);
	
	String getDeniedMessage();
	
	void setDeniedMessage(String deniedMessage);
	
	String getDeniedParameter();
	
	void setDeniedParameter(String deniedParameter);
	
	Date getDeniedTo();
	
	void setDeniedTo(Date deniedTo);
	
	String getDescr();

	void setDescr(String descr);

	String getLocale();

	void setLocale(String locale);

	String getName();
	
	void setName(String name);

	String getPermissionCode();
	
	void setPermissionCode(String permissionCode);

	boolean isScheduledJobsDenied();
	
	void setScheduledJobsDenied(boolean scheduledJobsDenied);

	/**
	 * There is no matching setter, so a caller cannot change the security level through this
	 * interface.
	 */
	int getSecurityLevel();

	boolean isSessionsDenied();
	
	void setSessionsDenied(boolean sessionsDenied);

	/**
	 * An int, not a boolean, despite the Allowed suffix.
	 */
	int getLicenseDistributionAllowed();
	
	void setLicenseDistributionAllowed(int licenseDistributionAllowed);

	String getExternalSessionManagerConnectionString();
	
	void setExternalSessionManagerConnectionString(String externalSessionManagerConnectionString);

	/**
	 * Uses a get prefix for a boolean, unlike isScheduledJobsDenied and isSessionsDenied;
	 * JavaBeans still accepts get for boolean properties.
	 */
	boolean getExternalSessionManagerRequired();
	
	void setExternalSessionManagerRequired(boolean externalSessionManagerRequired);
	
	String getSecurityProfileName();
	
	void setSecurityProfileName(String securityProfileName);
	
	String getSafeModeSecurityProfileName();
	
	void setSafeModeSecurityProfileName(String safeModeSecurityProfileName);

}
