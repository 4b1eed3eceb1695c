/*
 * Describes an internet resource entry that carries the SPName of its security profile, along with
 * a name, an address, an int port, a protocol string and a Descr text.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfileInternetResource {
    public String getSPName();

    public void setSPName(String value);

    public String getName();

    public void setName(String value);

    public String getAddress();

    public void setAddress(String value);

    public int getPort();

    public void setPort(int value);

    public String getProtocol();

    public void setProtocol(String value);

    public String getDescr();

    public void setDescr(String value);
}
