/*
 * Describes a COM class entry that carries the SPName of its security profile, along with a name,
 * a file name, an object UUID held as a String rather than java.util.UUID, a computer name and a
 * Descr text.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfileCOMClass {
    public String getSPName();

    public void setSPName(String value);

    public String getName();

    public void setName(String value);

    public String getFileName();

    public void setFileName(String value);

    public String getObjectUuid();

    public void setObjectUuid(String value);

    public String getComputerName();

    public void setComputerName(String value);

    public String getDescr();

    public void setDescr(String value);
}
