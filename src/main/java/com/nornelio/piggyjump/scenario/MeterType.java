/*
 * Meter kinds; Scenario.initLogic passes one to ResourceCounter.createForType.
 */
package com.nornelio.piggyjump.scenario;

public enum MeterType
{
	ENERGY,
	FUEL;
}
