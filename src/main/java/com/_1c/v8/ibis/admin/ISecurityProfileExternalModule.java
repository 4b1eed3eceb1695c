/*
 * Describes an external module entry that carries the SPName of its security profile, along with a
 * name, a module hash string and a Descr text.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfileExternalModule {
    public String getSPName();

    public void setSPName(String value);

    public String getName();

    public void setName(String value);

    public String getModuleHash();

    public void setModuleHash(String value);

    public String getDescr();

    public void setDescr(String value);

}
