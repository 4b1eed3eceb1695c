/*
 * Accessors for an assignment rule: the id has only a getter, while object type, infobase name,
 * rule type, applicationExt and priority can all be set.
 */
package com._1c.v8.ibis.admin;

import java.util.UUID;

public interface IAssignmentRuleInfo
{
    
	UUID getAssignmentRuleId();
	
	String getObjectType();
	
	void setObjectType(String objectType);
	
	String getInfoBaseName();
	
	void setInfoBaseName(String infoBaseName);

	int getRuleType();
	
	void setRuleType(int ruleType);

	String getApplicationExt();
	
	void setApplicationExt(String applicationExt);
	
	int getPriority();
	
	void setPriority(int priority);

}
