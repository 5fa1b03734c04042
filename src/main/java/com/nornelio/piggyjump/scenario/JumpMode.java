package com.nornelio.piggyjump.scenario;

/**
 * How the player moves; reset passes it to Player.create.
 */
public enum JumpMode
{
	NORMAL,
	PARACHUTE,
	JETPACK;
}
