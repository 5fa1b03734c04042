package com.nornelio.piggyjump.scenario;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;

/**
 * FuelStatus.java
 *
 * Represents the fuel status: advance drains it by step, reset refills it.
 */
public class FuelStatus extends ResourceCounter {
	
	/**
	 * Constructor without any parameters (default). It sets values from constants from program.
	 */
	public FuelStatus() {
		// advance drains the counter by this step; every reset below refills it to maxValue.
		progressDrawable = Drawable.status_fuel;
		statusText = StatusIds.status_fuel;
		step = -10;
		maxValue = 1000;
	}

	/**
	 * Updates the resource. In this case, it is always reset to the maximum (1000).
	 */
	@Override
	public void reset() {			
		// Refills to maxValue each call.
		this.value = this.maxValue;
	}

}
