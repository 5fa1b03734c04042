/*
 * Screen orientations that a scenario reports through Scenario.getOrientation.
 */
package com.nornelio.piggyjump.scenario;

public enum Orientation
{
	LANDSCAPE,
	PORTRAIT;
}
