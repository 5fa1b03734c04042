package com.nornelio.piggyjump.scenario;

/**
 * How the player moves; reset passes it to Character.createForMode.
 */
public enum JumpMode
{
	NORMAL,
	PARACHUTE,
	JETPACK;
}
