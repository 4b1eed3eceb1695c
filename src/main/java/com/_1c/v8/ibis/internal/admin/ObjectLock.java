/*
 * Holds one object lock entry for IObjectLockInfo. The constructor stores the connection id,
 * description, lock time, object id and sid, and the getters and toString return them as stored.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IObjectLockInfo;

import java.util.Date;
import java.util.UUID;

final class ObjectLock implements IObjectLockInfo {

	private final UUID connectionId;
	private final String lockDescr;
	private final Date lockedAt;
	private final UUID object;
	private final UUID sid;

	/**
	 * Three of the five parameters are UUIDs, so their order must match the declaration exactly.
	 * lockedAt is kept by reference.
	 */
	public ObjectLock(UUID connectionId, String lockDescr, Date lockedAt, UUID object, UUID sid) {
		this.connectionId = connectionId;
		this.lockDescr = lockDescr;
		this.lockedAt = lockedAt;
		this.object = object;
		this.sid = sid;
	}

	@Override
	public String toString() {
		return "ObjectLock [" + "connectionId=" + connectionId + ", lockDescr=" + lockDescr + ", lockedAt=" + lockedAt
				+ ", object=" + object + ", sid=" + sid + "]";
	}

	public UUID getConnectionId() {
		return connectionId;
	}

	public String getLockDescr() {
		return lockDescr;
	}

	public Date getLockedAt() {
		return lockedAt;
	}

	public UUID getObject() {
		return object;
	}

	public UUID getSid() {
		return sid;
	}
}
