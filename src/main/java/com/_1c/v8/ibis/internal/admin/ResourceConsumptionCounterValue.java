/*
 * Carries one set of resource-consumption counters for an object, read through
 * IResourceConsumptionCounterValue. builder(object) fixes the object string, chained setters fill
 * the twelve long counters, and build() passes them by position to the private constructor.
 * Counters never set stay 0. Unlike the other value classes here, the fields are neither private
 * nor final.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;

/**
 * The class is public, but its builder factory and constructor are package-private, so only code
 * in this package can create instances.
 */
public final class ResourceConsumptionCounterValue implements IResourceConsumptionCounterValue {

	/**
	 * Package-private and non-final, so any class in this package can reassign these after
	 * build(), and the getters return whatever is current at call time. Without final, the Java
	 * memory model also gives no visibility guarantee when an instance is handed to another thread
	 * without synchronization.
	 */
	String object;
	long collectionTime;
	long duration;
	long cpuTime;
	long memory;
	long readBytes;
	long writeBytes;
	long durationDbms;
	long dbmsBytes;
	long durationService;
	long calls;
	long activeSessionCount;
	long sessionCount;

	/**
	 * Starts a Builder whose object value cannot be changed later, since the Builder offers no
	 * setter for it.
	 */
	static Builder builder(String object) {
		return new Builder(object);
	}

	// Use Builder
	private ResourceConsumptionCounterValue(
			String object, 
			long collectionTime, 
			long duration, 
			long cpuTime, 
			long memory, 
			long readBytes, 
			long writeBytes, 
			long durationDbms, 
			long dbmsBytes, 
			long durationService, 
			long calls, 
			long activeSessionCount, 
			long sessionCount) {
		this.object = object;
		this.collectionTime = collectionTime;
		this.duration = duration;
		this.cpuTime = cpuTime;
		this.memory = memory;
		this.readBytes = readBytes;
		this.writeBytes = writeBytes;
		this.durationDbms = durationDbms;
		this.dbmsBytes = dbmsBytes;
		this.durationService = durationService;
		this.calls = calls;
		this.activeSessionCount = activeSessionCount;
		this.sessionCount = sessionCount;
	}

	/**
	 * Prints all fields in declaration order; a null object shows as "null".
	 */
	@Override
	public String toString() {
		return "ResourceConsumptionCounterValue [object=" + object + ", collectionTime=" + collectionTime
				+ ", duration=" + duration + ", cpuTime=" + cpuTime + ", memory=" + memory + ", readBytes=" + readBytes
				+ ", writeBytes=" + writeBytes + ", durationDbms=" + durationDbms + ", dbmsBytes=" + dbmsBytes
				+ ", durationService=" + durationService + ", calls=" + calls + ", activeSessionCount="
				+ activeSessionCount + ", sessionCount=" + sessionCount + "]";
	}

	@Override
	public String getObject() {
		return object;
	}

	@Override
	public long getCollectionTime() {
		return collectionTime;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public long getCpuTime() {
		return cpuTime;
	}

	@Override
	public long getMemory() {
		return memory;
	}

	@Override
	public long getReadBytes() {
		return readBytes;
	}

	@Override
	public long getWriteBytes() {
		return writeBytes;
	}

	@Override
	public long getDurationDbms() {
		return durationDbms;
	}

	@Override
	public long getDbmsBytes() {
		return dbmsBytes;
	}

	@Override
	public long getDurationService() {
		return durationService;
	}

	@Override
	public long getCalls() {
		return calls;
	}

	@Override
	public long getActiveSessionCount() {
		return activeSessionCount;
	}

	@Override
	public long getSessionCount() {
		return sessionCount;
	}

	/**
	 * Each setter overwrites one counter and returns this for chaining. build() may be called
	 * again after further setters, giving a new instance each time.
	 */
	static final class Builder {

		/**
		 * Not final, yet only the constructor assigns it, so it stays as passed to builder(...).
		 */
		private String object;
		private long collectionTime;
		private long duration;
		private long cpuTime;
		private long memory;
		private long readBytes;
		private long writeBytes;
		private long durationDbms;
		private long dbmsBytes;
		private long durationService;
		private long calls;
		private long activeSessionCount;
		private long sessionCount;

		Builder(String object) {
			this.object = object;
		}

		ResourceConsumptionCounterValue build() {
			// Argument order must match the private constructor. All twelve counters are long, so
			// a swapped pair such as readBytes and writeBytes would compile and report the wrong
			// values.
			return new ResourceConsumptionCounterValue(
					object, 
					collectionTime, 
					duration, 
					cpuTime, 
					memory, 
					readBytes, 
					writeBytes, 
					durationDbms, 
					dbmsBytes, 
					durationService, 
					calls, 
					activeSessionCount, 
					sessionCount);
		}

		Builder collectionTime(long val) {
			collectionTime = val;
			return this;
		}

		Builder duration(long val) {
			duration = val;
			return this;
		}

		Builder cpuTime(long val) {
			cpuTime = val;
			return this;
		}

		Builder memory(long val) {
			memory = val;
			return this;
		}

		Builder readBytes(long val) {
			readBytes = val;
			return this;
		}

		Builder writeBytes(long val) {
			writeBytes = val;
			return this;
		}

		Builder durationDbms(long val) {
			durationDbms = val;
			return this;
		}

		Builder dbmsBytes(long val) {
			dbmsBytes = val;
			return this;
		}

		Builder durationService(long val) {
			durationService = val;
			return this;
		}

		Builder calls(long val) {
			calls = val;
			return this;
		}

		Builder activeSessionCount(long val) {
			activeSessionCount = val;
			return this;
		}

		Builder sessionCount(long val) {
			sessionCount = val;
			return this;
		}
	}
}
