/*
 * Holds a resource consumption counter definition as a mutable bean: a name and description, a
 * long collectionTime, int group and filterType codes with a filterValue string, and eleven
 * boolean switches that choose which measures are analyzed. Every accessor only reads or writes
 * its own field, with no validation and no derived values. Any link between filterType and
 * filterValue, or among the switches, is not enforced here. A new instance has null strings, zero
 * numbers and every switch false.
 */
package com._1c.v8.ibis.admin;

public final class ResourceConsumptionCounter implements IResourceConsumptionCounter{

	/**
	 * Lists every field, so it mirrors the full state of the counter.
	 */
	@Override
	public String toString() {
		// Prints description second, after name, even though the description field is declared
		// last, so the output order does not follow the field declarations.
		return "ResourceConsumptionCounter [name=" + name + ", description="
				+ description + ", collectionTime=" + collectionTime
				+ ", group=" + group + ", filterType=" + filterType
				+ ", filterValue=" + filterValue + ", analyzeDuration="
				+ analyzeDuration + ", analyzeCpuTime=" + analyzeCpuTime
				+ ", analyzeMemory=" + analyzeMemory + ", analyzeReadBytes="
				+ analyzeReadBytes + ", analyzeWriteBytes="
				+ analyzeWriteBytes + ", analyzeDurationDbms="
				+ analyzeDurationDbms + ", analyzeDbmsBytes="
				+ analyzeDbmsBytes + ", analyzeDurationService="
				+ analyzeDurationService + ", analyzeCalls="
				+ analyzeCalls + ", analyzeActiveSessionCount="
				+ analyzeActiveSessionCount + ", analyzeSessionCount="
				+ analyzeSessionCount + "]";
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String value) {
		name = value;
	}

	/**
	 * The long value is stored and returned unchanged, with no unit conversion or range check.
	 */
	@Override
	public long getCollectionTime() {
		return collectionTime;
	}

	@Override
	public void setCollectionTime(long value) {
		collectionTime = value;
	}

	/**
	 * group is a plain int code, and no range check is made, so any int, including a negative one,
	 * is stored as given; filterType below works the same way.
	 */
	@Override
	public int getGroup() {
		return group;
	}

	@Override
	public void setGroup(int value) {
		group = value;
	}

	@Override
	public int getFilterType() {
		return filterType;
	}

	@Override
	public void setFilterType(int value) {
		filterType = value;
	}

	/**
	 * filterValue is stored apart from filterType; setting one never clears or checks the other.
	 */
	@Override
	public String getFilterValue() {
		return filterValue;
	}

	@Override
	public void setFilterValue(String value) {
		filterValue = value;
	}

	/**
	 * Each analyze switch is independent and starts false; turning one on leaves the rest
	 * unchanged. The same measure names appear as long thresholds in IResourceConsumptionLimit.
	 */
	@Override
	public boolean isAnalyzeDuration() {
		return analyzeDuration;
	}

	@Override
	public void setAnalyzeDuration(boolean value) {
		analyzeDuration = value;
	}

	@Override
	public boolean isAnalyzeCpuTime() {
		return analyzeCpuTime;
	}

	@Override
	public void setAnalyzeCpuTime(boolean value) {
		analyzeCpuTime = value;
	}

	@Override
	public boolean isAnalyzeMemory() {
		return analyzeMemory;
	}

	@Override
	public void setAnalyzeMemory(boolean value) {
		analyzeMemory = value;
	}

	@Override
	public boolean isAnalyzeReadBytes() {
		return analyzeReadBytes;
	}

	@Override
	public void setAnalyzeReadBytes(boolean value) {
		analyzeReadBytes = value;
	}

	@Override
	public boolean isAnalyzeWriteBytes() {
		return analyzeWriteBytes;
	}

	@Override
	public void setAnalyzeWriteBytes(boolean value) {
		analyzeWriteBytes = value;
	}

	@Override
	public boolean isAnalyzeDurationDbms() {
		return analyzeDurationDbms;
	}

	@Override
	public void setAnalyzeDurationDbms(boolean value) {
		analyzeDurationDbms = value;
	}

	@Override
	public boolean isAnalyzeDbmsBytes() {
		return analyzeDbmsBytes;
	}

	@Override
	public void setAnalyzeDbmsBytes(boolean value) {
		analyzeDbmsBytes = value;
	}

	@Override
	public boolean isAnalyzeDurationService() {
		return analyzeDurationService;
	}

	@Override
	public void setAnalyzeDurationService(boolean value) {
		analyzeDurationService = value;
	}

	@Override
	public boolean isAnalyzeCalls() {
		return analyzeCalls;
	}

	@Override
	public void setAnalyzeCalls(boolean value) {
		analyzeCalls = value;
	}

	@Override
	public boolean isAnalyzeActiveSessionCount() {
		return analyzeActiveSessionCount;
	}

	@Override
	public void setAnalyzeActiveSessionCount(boolean value) {
		analyzeActiveSessionCount = value;
	}

	@Override
	public boolean isAnalyzeSessionCount() {
		return analyzeSessionCount;
	}

	@Override
	public void setAnalyzeSessionCount(boolean value) {
		analyzeSessionCount = value;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * No field is final, so every value can change after construction through its setter.
	 */
	private String name;
	private long collectionTime;
	private int group;
	private int filterType;
	private String filterValue;
	private boolean analyzeDuration;
	private boolean analyzeCpuTime;
	private boolean analyzeMemory;
	private boolean analyzeReadBytes;
	private boolean analyzeWriteBytes;
	private boolean analyzeDurationDbms;
	private boolean analyzeDbmsBytes;
	private boolean analyzeDurationService;
	private boolean analyzeCalls;
	private boolean analyzeActiveSessionCount;
	private boolean analyzeSessionCount;
	private String description;

}
