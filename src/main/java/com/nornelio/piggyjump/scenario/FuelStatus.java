package com.nornelio.piggyjump.scenario;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;

/**
 * FuelStatus.java
 *
 * Represents the fuel status; the counter never runs out.
 */
public class FuelStatus extends ResourceCounter {
	
	/**
	 * Constructor without any parameters (default). It sets values from constants from program.
	 */
	public FuelStatus() {
		// Every update below refills the counter to maxValue, so this negative step never drains
		// it.
		minValue = Drawable.status_fuel;
		limit = StatusIds.status_fuel;
		step = -10;
		maxValue = 1000;
	}

	/**
	 * Updates the resource. In this case, it is always reset to the maximum (1000).
	 */
	@Override
	public void update() {			
		// Refills to maxValue each call, so the counter never runs out whatever step is set.
		this.value = this.maxValue;
	}

}
