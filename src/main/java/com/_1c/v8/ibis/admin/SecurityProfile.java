/*
 * Holds one security profile as a mutable record of five strings and eleven boolean flags, exposed
 * through getter and setter pairs from ISecurityProfile. The flag getters are named getX rather
 * than isX. No setter checks its input or touches another field; each replaces only its own. A new
 * instance, made by the implicit no-argument constructor, has every string null and every flag
 * false, and toString prints all sixteen fields in declaration order.
 */
package com._1c.v8.ibis.admin;

public final class SecurityProfile implements ISecurityProfile
{

	/**
	 * Profile name, read and written through getSPName and setSPName. The add-in, application, COM
	 * class, external module and virtual directory classes beside this one each carry an spName
	 * field of the same form.
	 */
	private String	spName;
	private String	descr;
	/**
	 * Each boolean from here down starts false, so a fresh profile returns false from every flag
	 * getter until that flag's setter is called.
	 */
	private boolean	fileSystemFullAccess;
	private boolean	comUseFullAccess;
	private boolean	addInUseFullAccess;
	private boolean	externalAppFullAccess;
	private boolean	internetUseFullAccess;
	private boolean	safeModeProfile;
	private boolean	privilegedModeInSafeModeAllowed;
	private boolean	unsafeExternalModuleFullAccess;
	private boolean	cryptographyAllowed;
	/**
	 * Stored apart from rightExtensionDefinitionRoles: setting this flag to false leaves the role
	 * string as it was, and setting the string does not set the flag.
	 */
	private boolean rightExtension;
	private String	rightExtensionDefinitionRoles;
	/**
	 * The two module strings below are kept and printed whatever this flag holds; changing the
	 * flag neither clears nor reads them.
	 */
	private boolean allModulesExtension;
	private String 	modulesAvailableForExtension;
	private String 	modulesNotAvailableForExtension;

	@Override
	public String toString()
	{
		// Unset strings print as the text null, so a fresh profile's output begins spName=null,
		// descr=null, fileSystemFullAccess=false.
		return "SecurityProfile [spName=" + spName + ", descr=" + descr + ", fileSystemFullAccess="
				+ fileSystemFullAccess + ", comUseFullAccess=" + comUseFullAccess
				+ ", addInUseFullAccess=" + addInUseFullAccess + ", externalAppFullAccess="
				+ externalAppFullAccess + ", internetUseFullAccess=" + internetUseFullAccess
				+ ", safeModeProfile=" + safeModeProfile + ", privilegedModeInSafeModeAllowed="
				+ privilegedModeInSafeModeAllowed + ", unsafeExternalModuleFullAccess="
				+ unsafeExternalModuleFullAccess + ", cryptographyAllowed=" + cryptographyAllowed
				+ ", rightExtension=" + rightExtension
				+ ", rightExtensionDefinitionRoles=" + rightExtensionDefinitionRoles
				+ ", allModulesExtension=" + allModulesExtension
				+ ", modulesAvailableForExtension=" + modulesAvailableForExtension
				+ ", modulesNotAvailableForExtension=" + modulesNotAvailableForExtension + "]";
	}

	@Override
	public String getSPName()
	{
		return spName;
	}

	/**
	 * The value passes through unchanged, null included.
	 */
	@Override
	public void setSPName(String spName)
	{
		this.spName = spName;
	}

	@Override
	public String getDescr()
	{
		return descr;
	}

	@Override
	public void setDescr(String descr)
	{
		this.descr = descr;
	}

	@Override
	public boolean getFileSystemFullAccess()
	{
		return fileSystemFullAccess;
	}

	@Override
	public void setFileSystemFullAccess(boolean fileSystemFullAccess)
	{
		this.fileSystemFullAccess = fileSystemFullAccess;
	}

	@Override
	public boolean getComUseFullAccess()
	{
		return comUseFullAccess;
	}

	@Override
	public void setComUseFullAccess(boolean comUseFullAccess)
	{
		this.comUseFullAccess = comUseFullAccess;
	}

	@Override
	public boolean getAddInUseFullAccess()
	{
		return addInUseFullAccess;
	}

	@Override
	public void setAddInUseFullAccess(boolean addInUseFullAccess)
	{
		this.addInUseFullAccess = addInUseFullAccess;
	}

	@Override
	public boolean getExternalAppFullAccess()
	{
		return externalAppFullAccess;
	}

	@Override
	public void setExternalAppFullAccess(boolean externalAppFullAccess)
	{
		this.externalAppFullAccess = externalAppFullAccess;
	}

	@Override
	public boolean getInternetUseFullAccess()
	{
		return internetUseFullAccess;
	}

	@Override
	public void setInternetUseFullAccess(boolean internetUseFullAccess)
	{
		this.internetUseFullAccess = internetUseFullAccess;
	}

	@Override
	public boolean getSafeModeProfile()
	{
		return safeModeProfile;
	}

	@Override
	public void setSafeModeProfile(boolean safeModeProfile)
	{
		this.safeModeProfile = safeModeProfile;
	}

	@Override
	public boolean getPrivilegedModeInSafeModeAllowed()
	{
		return privilegedModeInSafeModeAllowed;
	}

	@Override
	public void setPrivilegedModeInSafeModeAllowed(boolean privilegedModeInSafeModeAllowed)
	{
		this.privilegedModeInSafeModeAllowed = privilegedModeInSafeModeAllowed;
	}

	@Override
	public boolean getUnsafeExternalModuleFullAccess()
	{
		return unsafeExternalModuleFullAccess;
	}

	@Override
	public void setUnsafeExternalModuleFullAccess(boolean unsafeExternalModuleFullAccess)
	{
		this.unsafeExternalModuleFullAccess = unsafeExternalModuleFullAccess;
	}

	@Override
	public boolean getCryptographyAllowed()
	{
		return cryptographyAllowed;
	}

	@Override
	public void setCryptographyAllowed(boolean cryptographyAllowed)
	{
		this.cryptographyAllowed = cryptographyAllowed;
	}

	@Override
	public boolean getRightExtension()
	{
		return rightExtension;
	}

	@Override
	public void setRightExtension(boolean rightExtension)
	{
		this.rightExtension = rightExtension;
	}

	@Override
	public String getRightExtensionDefinitionRoles()
	{
		return rightExtensionDefinitionRoles;
	}

	/**
	 * The roles string is stored whole; nothing here splits it into separate roles.
	 */
	@Override
	public void setRightExtensionDefinitionRoles(String rightExtensionDefinitionRoles)
	{
		this.rightExtensionDefinitionRoles = rightExtensionDefinitionRoles;
	}

	@Override
	public boolean getAllModulesExtension()
	{
		return allModulesExtension;
	}

	@Override
	public void setAllModulesExtension(boolean allModulesExtension)
	{
		this.allModulesExtension = allModulesExtension;
	}

	@Override
	public String getModulesAvailableForExtension()
	{
		return modulesAvailableForExtension;
	}

	@Override
	public void setModulesAvailableForExtension(String modulesAvailableForExtension)
	{
		this.modulesAvailableForExtension = modulesAvailableForExtension;
	}

	@Override
	public String getModulesNotAvailableForExtension()
	{
		return modulesNotAvailableForExtension;
	}

	/**
	 * Set independently of modulesAvailableForExtension; nothing checks whether the same module
	 * appears in both strings.
	 */
	@Override
	public void setModulesNotAvailableForExtension(String modulesNotAvailableForExtension)
	{
		this.modulesNotAvailableForExtension = modulesNotAvailableForExtension;
	}
}
