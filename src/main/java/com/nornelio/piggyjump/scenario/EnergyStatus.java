package com.nornelio.piggyjump.scenario;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;

/**
 * EnergyStatus.java
 *
 * Represents the energy status: advance drains it by step, reset refills it.
 */
public class EnergyStatus extends ResourceCounter {

	/** Constructor without any parameters (default). It sets values from constants from
	 * program.
	 */
	public EnergyStatus() {
		// advance drains the counter by this step; every reset below refills it to maxValue.
		progressDrawable = Drawable.status_energy;
		statusText = StatusIds.status_energy;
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
