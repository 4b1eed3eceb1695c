/*
 * Describes a security profile as a mutable bean keyed by an SPName string, with a Descr text, a
 * set of boolean full-access and permission switches, and three string fields that sit next to the
 * extension switches. It declares only getter and setter pairs and holds no logic. Each
 * ISecurityProfile entry interface in this package repeats the same SPName field.
 */
package com._1c.v8.ibis.admin;

public interface ISecurityProfile {
    public String getSPName();

    public void setSPName(String value);

    public String getDescr();

    public void setDescr(String value);

    /**
     * Every boolean accessor in this interface uses the get prefix rather than is, so callers must
     * look for getFileSystemFullAccess and not isFileSystemFullAccess.
     */
    public boolean getFileSystemFullAccess();

    public void setFileSystemFullAccess(boolean value);

    public boolean getComUseFullAccess();

    public void setComUseFullAccess(boolean value);

    public boolean getAddInUseFullAccess();

    public void setAddInUseFullAccess(boolean value);

    public boolean getExternalAppFullAccess();

    public void setExternalAppFullAccess(boolean value);

    public boolean getInternetUseFullAccess();

    public void setInternetUseFullAccess(boolean value);

    public boolean getSafeModeProfile();

    public void setSafeModeProfile(boolean value);

    public boolean getPrivilegedModeInSafeModeAllowed();

    public void setPrivilegedModeInSafeModeAllowed(boolean value);

    public boolean getUnsafeExternalModuleFullAccess();

    public void setUnsafeExternalModuleFullAccess(boolean value);

    public boolean getCryptographyAllowed();

    public void setCryptographyAllowed(boolean value);

    public boolean getRightExtension();

    public void setRightExtension(boolean value);

    public String getRightExtensionDefinitionRoles();

    public void setRightExtensionDefinitionRoles(String value);

    public boolean getAllModulesExtension();

    public void setAllModulesExtension(boolean value);

    public String getModulesAvailableForExtension();

    public void setModulesAvailableForExtension(String value);

    public String getModulesNotAvailableForExtension();

    public void setModulesNotAvailableForExtension(String value);
}
