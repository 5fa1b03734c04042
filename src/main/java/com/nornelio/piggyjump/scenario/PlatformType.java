/*
 * Platform looks; Scenario passes its platformType to Platform.create for each platform.
 */
package com.nornelio.piggyjump.scenario;

public enum PlatformType
{
	CUBES,
	DIRT,
	GRASS,
	ICE,
	LAVA,
	METEOR,
	SAND,
	STREET,
	TRUNK;
}
