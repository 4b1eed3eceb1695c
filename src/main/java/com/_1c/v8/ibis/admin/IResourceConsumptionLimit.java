/*
 * Declares a mutable bean contract for a resource consumption limit: a name, a counter string, an
 * int action code, long thresholds for duration, CPU time, memory, read and write bytes, DBMS
 * duration and bytes, service duration, calls and session counts, and message and description
 * text.
 */
package com._1c.v8.ibis.admin;

public interface IResourceConsumptionLimit {

    public String getName();

    public void setName(String value);

    public String getCounter();

    public void setCounter(String value);

    /**
     * Action is a bare int code, and the interface defines no set of valid values for it.
     */
    public int getAction();

    public void setAction(int value);

    public long getDuration();

    public void setDuration(long value);

    public long getCpuTime();

    public void setCpuTime(long value);

    public long getMemory();

    public void setMemory(long value);

    public long getReadBytes();

    public void setReadBytes(long value);

    public long getWriteBytes();

    public void setWriteBytes(long value);

    public long getDurationDbms();

    public void setDurationDbms(long value);

    public long getDbmsBytes();

    public void setDbmsBytes(long value);

    public long getDurationService();

    public void setDurationService(long value);

    public long getCalls();

    public void setCalls(long value);

    public long getActiveSessionCount();

    public void setActiveSessionCount(long value);

    public long getSessionCount();

    public void setSessionCount(long value);

    public String getMessage();

    public void setMessage(String value);

    public String getDescription();

    public void setDescription(String value);

}
