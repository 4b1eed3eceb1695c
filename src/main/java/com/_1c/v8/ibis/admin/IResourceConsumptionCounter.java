/*
 * Writable definition of a resource consumption counter, passed to regResourceConsumptionCounter
 * and returned by the counter queries. A name keys it; collection time, group, and a filter type
 * with its value set its scope; and a run of boolean flags chooses which measures it analyzes.
 */
package com._1c.v8.ibis.admin;

public interface IResourceConsumptionCounter
{
	String getName();
	
	void setName(String name);

	long getCollectionTime();
	
	void setCollectionTime(long collectionTime);

	int getGroup();
	
	void setGroup(int group);

	int getFilterType();
	
	void setFilterType(int filterType);

	String getFilterValue();
	
	void setFilterValue(String filterValue);

	/**
	 * Each isAnalyze flag matches a getter for the same measure in
	 * IResourceConsumptionCounterValue, for example isAnalyzeCpuTime and getCpuTime.
	 */
	boolean isAnalyzeDuration();
	
	void setAnalyzeDuration(boolean analyzeDuration);

	boolean isAnalyzeCpuTime();
	
	void setAnalyzeCpuTime(boolean analyzeCpuTime);

	boolean isAnalyzeMemory();
	
	void setAnalyzeMemory(boolean analyzeMemory);

	boolean isAnalyzeReadBytes();
	
	void setAnalyzeReadBytes(boolean analyzeReadBytes);

	boolean isAnalyzeWriteBytes();
	
	void setAnalyzeWriteBytes(boolean analyzeWriteBytes);

	boolean isAnalyzeDurationDbms();
	
	void setAnalyzeDurationDbms(boolean analyzeDurationDbms);

	boolean isAnalyzeDbmsBytes();
	
	void setAnalyzeDbmsBytes(boolean analyzeDbmsBytes);

	boolean isAnalyzeDurationService();
	
	void setAnalyzeDurationService(boolean analyzeDurationService);

	boolean isAnalyzeCalls();
	
	void setAnalyzeCalls(boolean analyzeCalls);

	boolean isAnalyzeActiveSessionCount();
	
	void setAnalyzeActiveSessionCount(boolean analyzeActiveSessionCount);

	boolean isAnalyzeSessionCount();
	
	void setAnalyzeSessionCount(boolean analyzeSessionCount);

	String getDescription();
	
	void setDescription(String description);

}
