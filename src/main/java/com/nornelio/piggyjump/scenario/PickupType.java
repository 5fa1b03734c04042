/*
 * Pickup kinds; Scenario.populate picks effect pickups by ordinal, so order matters.
 */
package com.nornelio.piggyjump.scenario;

public enum PickupType
{
	COIN,
	FUEL,
	LIGHT,
	JUMP_MINI,
	JUMP_SUPER,
	EPILEPSY,
	GRAVITY_HIGH,
	GRAVITY_LOW,
	POISON,
	SPEED_FAST,
	SPEED_SLOW;
}
