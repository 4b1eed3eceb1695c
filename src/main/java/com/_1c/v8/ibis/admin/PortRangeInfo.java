/*
 * Holds a mutable pair of int port bounds, with no check that the low bound stays at or below the
 * high bound.
 */
package com._1c.v8.ibis.admin;

public final class PortRangeInfo implements IPortRangeInfo{
	
	
	@Override
	public String toString() {
		return "PortRangeInfo [lowBound=" + lowBound + ", highBound="
				+ highBound + "]";
	}

	/**
	 * Takes the high bound first, so new PortRangeInfo(1591, 1560) stores highBound 1591 and
	 * lowBound 1560.
	 */
	public PortRangeInfo(int highBound, int lowBound)
    {
		this.highBound = highBound;
		this.lowBound = lowBound;
    }
	
	public int getHighBound() {
		return highBound;
	}
	public void setHighBound(int value) {
		highBound = value;
		
	}
	public int getLowBound() {
		return lowBound;
	}
	public void setLowBound(int value) {
		lowBound = value;
		
	}
	private int highBound;
	private int lowBound;

}
