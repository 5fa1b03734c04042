/*
 * Base for counters that hold a value, a maximum, a per-call increment and two integer ids, all
 * exposed through getters. Subclasses fill in these fields and define reset.
 */
package com.nornelio.piggyjump.scenario;

public abstract class ResourceCounter {
	
	protected int value = 0;
	protected int maxValue = 0;
	protected int step = 0;
	protected int progressDrawable = 0;
	protected int statusText = 0;

	public abstract void reset();
	
	public int getMaxValue() {
		return maxValue;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Bounds are not applied here; the value is not checked against maxValue.
	 */
	public void advance() {
		value += step;
	}
	
	public int getProgressDrawable() {
		return progressDrawable;
	}
	
	public int getStatusText() {
		return statusText;
	}
	
	/**
	 * Maps FUEL to FuelStatus and ENERGY to EnergyStatus. A null type or any other constant
	 * returns null, so callers must check the result.
	 */
	public static ResourceCounter createForType(MeterType type) {
		
		ResourceCounter status = null;
		
		if(type != null) {
			switch(type) {
			case FUEL:
				status = new FuelStatus();
				break;
			case ENERGY:
				status = new EnergyStatus();
				break;
			}
		}
		return status;
	}
}
