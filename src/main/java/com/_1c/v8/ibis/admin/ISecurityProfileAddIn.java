/*
 * Describes an add-in entry that carries the SPName of its security profile, along with a name, an
 * add-in hash string and a Descr text.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfileAddIn {
    public String getSPName();

    public void setSPName(String value);

    public String getName();

    public void setName(String value);

    public String getAddInHash();

    public void setAddInHash(String value);

    public String getDescr();

    public void setDescr(String value);

}
