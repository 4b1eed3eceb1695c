/*
 * Describes a virtual directory entry that carries the SPName of its security profile, along with
 * an alias, a physical path, separate read and write permission flags, and a Descr text.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfileVirtualDirectory {
    public String getSPName();

    public void setSPName(String value);

    public String getAlias();

    public void setAlias(String value);

    public String getPhysicalPath();

    public void setPhysicalPath(String value);

    public boolean getAllowedRead();

    public void setAllowedRead(boolean value);

    public boolean getAllowedWrite();

    public void setAllowedWrite(boolean value);

    public String getDescr();

    public void setDescr(String value);
}
