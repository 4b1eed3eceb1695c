/*
 * Mutable holder for one assignment rule that implements IAssignmentRuleInfo with plain fields and
 * accessors, and no validation. The rule id is fixed when the object is built, every other field
 * can be changed later, and toString lists all of them.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

public final class AssignmentRuleInfo
	implements IAssignmentRuleInfo
{
    
	/**
	 * Final and without a setter, so the id chosen at construction never changes for this object.
	 */
	private final UUID assignmentRuleId;
	private String objectType;
	private String infoBaseName;
	/**
	 * These are the values a caller sees if it never calls setRuleType or setPriority: rule type 1
	 * and priority 0.
	 */
	private int ruleType = 1;
	private String applicationExt;
	private int priority = 0;
	
	/**
	 * Builds the id from two zero longs, so every rule made this way shares one id; pass a UUID to
	 * the other constructor to give each rule a distinct one.
	 */
	public AssignmentRuleInfo()
	{
		assignmentRuleId = new UUID(0L, 0L);
	}

	/**
	 * Stores the given UUID as is, with no check; a null is kept, and toString then prints it as
	 * null.
	 */
	public AssignmentRuleInfo(UUID assignmentRuleId)
	{
		this.assignmentRuleId = assignmentRuleId;
	}

	@Override
	public String toString()
	{
		return "AssignmentRuleInfo [assignmentRuleId=" + assignmentRuleId + ", objectType=" + objectType
				+ ", infoBaseName=" + infoBaseName + ", ruleType=" + ruleType + ", applicationExt=" + applicationExt
				+ ", priority=" + priority + "]";
	}

	public UUID getAssignmentRuleId()
	{
		return assignmentRuleId;
	}

	public String getObjectType()
	{
		return objectType;
	}

	public void setObjectType(String objectType)
	{
		this.objectType = objectType;
	}

	public String getInfoBaseName()
	{
		return infoBaseName;
	}

	public void setInfoBaseName(String infoBaseName)
	{
		this.infoBaseName = infoBaseName;
	}

	public int getRuleType()
	{
		return ruleType;
	}

	public void setRuleType(int ruleType)
	{
		this.ruleType = ruleType;
	}

	public String getApplicationExt()
	{
		return applicationExt;
	}

	public void setApplicationExt(String applicationExt)
	{
		this.applicationExt = applicationExt;
	}

	public int getPriority()
	{
		return priority;
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

}
