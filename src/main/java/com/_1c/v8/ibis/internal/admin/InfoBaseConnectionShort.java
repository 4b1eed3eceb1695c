/*
 * Fixed set of summary values for one infobase connection, read through IInfoBaseConnectionShort.
 * The public constructor stores its arguments as given, the getters return them unchanged, and
 * toString lists them all. Unlike InfoBaseConnectionInfo it has no builder, so every value must be
 * supplied in one positional call.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;

import java.util.Date;
import java.util.UUID;

/**
 * <p>Сессия с информационной базой </p>
 *  
 */
final class InfoBaseConnectionShort implements IInfoBaseConnectionShort {

    private final UUID infoBaseConnectionId;
    
    private final String application; 
    private final int blockedByLs; 
    private final Date connectedAt;
    private final int connId;
    private final String host;
    
    private final UUID infoBaseId;
    private final UUID workingProcessId;
    private final int sessionNumber;
    
    /**
     * Argument order matters and is unchecked. infoBaseConnectionId, infoBaseId and
     * workingProcessId are all UUIDs, and connId and sessionNumber are both ints, so swapping any
     * such pair compiles and stores the values under the wrong names.
     */
    public InfoBaseConnectionShort(
    		UUID infoBaseConnectionId,
    		String application, 
    		int blockedByLs,
    		Date connectedAt,
    		int connId,
    		String host,

    		UUID infoBaseId,
    		UUID workingProcessId,
    		int sessionNumber) {
    	
    	this.infoBaseConnectionId = infoBaseConnectionId;
    	
    	this.application = application;
    	this.blockedByLs = blockedByLs;
    	// Keeps the caller's Date instance, so changes made to it later remain visible through
    	// getConnectedAt.
    	this.connectedAt = connectedAt;
    	this.connId = connId;
    	this.host = host;
    	
        this.infoBaseId = infoBaseId;
        this.workingProcessId = workingProcessId;
        this.sessionNumber = sessionNumber;
      
    }

	@Override
	public String toString() {
		return "InfoBaseConnectionShort [infoBaseConnectionId=" + infoBaseConnectionId + ", application=" + application
				+ ", blockedByLs=" + blockedByLs + ", connectedAt=" + connectedAt + ", connId=" + connId + ", host="
				+ host + ", infoBaseId=" + infoBaseId + ", workingProcessId=" + workingProcessId + ", sessionNumber="
				+ sessionNumber + "]";
	}

	public UUID getInfoBaseConnectionId() {
		return infoBaseConnectionId;
	}

	public String getApplication() {
		return application;
	}

	public int getBlockedByLs() {
		return blockedByLs;
	}

	public Date getConnectedAt() {
		return connectedAt;
	}

	public int getConnId() {
		return connId;
	}

	public String getHost() {
		return host;
	}

	public UUID getInfoBaseId() {
		return infoBaseId;
	}

	public UUID getWorkingProcessId() {
		return workingProcessId;
	}

	public int getSessionNumber() {
		return sessionNumber;
	}
	
}
