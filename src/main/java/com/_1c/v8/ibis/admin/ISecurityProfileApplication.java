/*
 * Describes an application entry that carries the SPName of its security profile, along with a
 * name, a CommandWild string and a Descr text.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfileApplication {
    public String getSPName();

    public void setSPName(String value);

    public String getName();

    public void setName(String value);

    public String getCommandWild();

    public void setCommandWild(String value);

    public String getDescr();

    public void setDescr(String value);
}
