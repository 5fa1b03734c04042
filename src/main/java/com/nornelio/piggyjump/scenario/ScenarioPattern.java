/*
 * Level layouts; Scenario.reset and populate switch on these to place platforms.
 */
package com.nornelio.piggyjump.scenario;

public enum ScenarioPattern
{
	UP_INFINITE_EASY,
	UP_INFINITE,
	RIGHT_CONFINED,
	RIGHT_INFINITE,
	RIGHT_MOVING,
	DOWN_INFINITE_PARACHUTE,
	DOWN_MOVING;
}
