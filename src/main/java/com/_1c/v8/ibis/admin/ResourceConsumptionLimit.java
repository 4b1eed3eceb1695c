/*
 * Holds one resource consumption limit as a mutable record of four strings, an int action and
 * eleven long values, each reached through its own getter and setter from
 * IResourceConsumptionLimit. Nothing is derived or validated: every setter overwrites its field as
 * given, and every getter returns the stored value. A new instance, built by the implicit
 * no-argument constructor, has null strings and zero numbers until setters run, and toString
 * reports the whole state on one line.
 */
package com._1c.v8.ibis.admin;

public final class ResourceConsumptionLimit implements IResourceConsumptionLimit
{

	private String						name;
	private String						counter;
	/**
	 * Kept as a raw int with no range check, so any code, including a negative one, is stored and
	 * printed as passed.
	 */
	private int							action;
	/**
	 * This field and the ten long fields after it start at 0 and accept any long, so a stored 0
	 * looks the same as a field that was never set.
	 */
	private long						duration;
	private long						cpuTime;
	private long						memory;
	private long						readBytes;
	private long						writeBytes;
	private long						durationDbms;
	private long						dbmsBytes;
	private long						durationService;
	private long						calls;
	private long						activeSessionCount;
	private long						sessionCount;
	private String						message;
	private String						description;

	@Override
	public String toString()
	{
		// Fields print in a fixed order in which description follows name rather than sitting at
		// the end where it is declared. A null string prints as the text null, so a fresh instance
		// starts with name=null, description=null, counter=null, action=0.
		return "ResourceConsumptionLimit [name=" + name + ", description=" + description
				+ ", counter=" + counter + ", action=" + action + ", duration=" + duration
				+ ", cpuTime=" + cpuTime + ", memory=" + memory + ", readBytes=" + readBytes
				+ ", writeBytes=" + writeBytes + ", durationDbms=" + durationDbms + ", dbmsBytes="
				+ dbmsBytes + ", durationService=" + durationService + ", calls=" + calls
				+ ", activeSessionCount=" + activeSessionCount + ", sessionCount=" + sessionCount
				+ ", message=" + message + "]";
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public String getCounter()
	{
		return counter;
	}

	@Override
	public void setCounter(String counter)
	{
		this.counter = counter;
	}

	@Override
	public int getAction()
	{
		return action;
	}

	@Override
	public void setAction(int action)
	{
		this.action = action;
	}

	@Override
	public long getDuration()
	{
		return duration;
	}

	@Override
	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	@Override
	public long getCpuTime()
	{
		return cpuTime;
	}

	@Override
	public void setCpuTime(long cpuTime)
	{
		this.cpuTime = cpuTime;
	}

	@Override
	public long getMemory()
	{
		return memory;
	}

	@Override
	public void setMemory(long memory)
	{
		this.memory = memory;
	}

	@Override
	public long getReadBytes()
	{
		return readBytes;
	}

	@Override
	public void setReadBytes(long readBytes)
	{
		this.readBytes = readBytes;
	}

	@Override
	public long getWriteBytes()
	{
		return writeBytes;
	}

	@Override
	public void setWriteBytes(long writeBytes)
	{
		this.writeBytes = writeBytes;
	}

	@Override
	public long getDurationDbms()
	{
		return durationDbms;
	}

	@Override
	public void setDurationDbms(long durationDbms)
	{
		this.durationDbms = durationDbms;
	}

	@Override
	public long getDbmsBytes()
	{
		return dbmsBytes;
	}

	@Override
	public void setDbmsBytes(long dbmsBytes)
	{
		this.dbmsBytes = dbmsBytes;
	}

	@Override
	public long getDurationService()
	{
		return durationService;
	}

	@Override
	public void setDurationService(long durationService)
	{
		this.durationService = durationService;
	}

	@Override
	public long getCalls()
	{
		return calls;
	}

	@Override
	public void setCalls(long calls)
	{
		this.calls = calls;
	}

	@Override
	public long getActiveSessionCount()
	{
		return activeSessionCount;
	}

	@Override
	public void setActiveSessionCount(long activeSessionCount)
	{
		this.activeSessionCount = activeSessionCount;
	}

	@Override
	public long getSessionCount()
	{
		return sessionCount;
	}

	@Override
	public void setSessionCount(long sessionCount)
	{
		this.sessionCount = sessionCount;
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	@Override
	public void setMessage(String message)
	{
		this.message = message;
	}

	@Override
	public String getDescription()
	{
		return description;
	}

	@Override
	public void setDescription(String description)
	{
		// Description and message are separate fields: setting one leaves the other unchanged, and
		// both show in toString.
		this.description = description;
	}

}
