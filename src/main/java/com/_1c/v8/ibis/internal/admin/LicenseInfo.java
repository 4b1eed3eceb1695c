/*
 * Describes one license, read through ILicenseInfo. The public constructor takes every value by
 * position and stores it, the getters return the fields unchanged, and toString prints all of
 * them. Every field is a final String, int or boolean, so an instance cannot change after
 * construction and can be passed between threads without extra coordination.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.ILicenseInfo;

final class LicenseInfo implements ILicenseInfo {

    private final String fullName;
    
    private final String fullPresentation; 
    private final boolean issuedByServer; 
    private final int licenseType; 
    private final int maxUsersAll; 
    private final int maxUsersCur;
    private final boolean net;
    private final String rmngrAddress;
    /**
     * Held as a String even though the port beside it is an int, and callers read it back only as
     * text via getRmngrPid.
     */
    private final String rmngrPid;
    private final int rmngrPort;
    private final String series;
    private final String shortPresentation;
      
    /**
     * Parameters of the same type sit side by side, so swaps compile unnoticed:
     * fullName/fullPresentation, the ints licenseType/maxUsersAll/maxUsersCur,
     * rmngrAddress/rmngrPid and series/shortPresentation. The two booleans, issuedByServer and
     * net, are also interchangeable by type.
     */
    public LicenseInfo(
    		String fullName,

    		String fullPresentation, 
    		boolean issuedByServer,
    		int licenseType,
    		int maxUsersAll,
    		int maxUsersCur,
    		boolean net,
    		String rmngrAddress,
    		String rmngrPid,
    		int rmngrPort,
    		String series,
    		String shortPresentation) {
    	
    	this.fullName = fullName;
    	
    	this.fullPresentation = fullPresentation; 
    	this.issuedByServer = issuedByServer; 
    	this.licenseType = licenseType; 
    	this.maxUsersAll = maxUsersAll; 
    	this.maxUsersCur = maxUsersCur;
    	this.net = net;
    	this.rmngrAddress = rmngrAddress;
    	this.rmngrPid = rmngrPid;
    	this.rmngrPort = rmngrPort;
    	this.series = series;
    	this.shortPresentation = shortPresentation;
      
    }

	@Override
	public String toString() {
		return "LicenseInfo [fullName=" + fullName + ", fullPresentation=" + fullPresentation + ", issuedByServer="
				+ issuedByServer + ", licenseType=" + licenseType + ", maxUsersAll=" + maxUsersAll + ", maxUsersCur="
				+ maxUsersCur + ", net=" + net + ", rmngrAddress=" + rmngrAddress + ", rmngrPid=" + rmngrPid
				+ ", rmngrPort=" + rmngrPort + ", series=" + series + ", shortPresentation=" + shortPresentation + "]";
	}

	public String getFullName() {
		return fullName;
	}

	public String getFullPresentation() {
		return fullPresentation;
	}

	public boolean isIssuedByServer() {
		return issuedByServer;
	}

	public int getLicenseType() {
		return licenseType;
	}

	public int getMaxUsersAll() {
		return maxUsersAll;
	}

	public int getMaxUsersCur() {
		return maxUsersCur;
	}

	public boolean isNet() {
		return net;
	}

	public String getRmngrAddress() {
		return rmngrAddress;
	}

	public String getRmngrPid() {
		return rmngrPid;
	}

	public int getRmngrPort() {
		return rmngrPort;
	}

	public String getSeries() {
		return series;
	}

	public String getShortPresentation() {
		return shortPresentation;
	}

}
