/*
 * Decoration kinds; Scenario.populate creates particles of its particleType when set.
 */
package com.nornelio.piggyjump.scenario;

public enum ParticleType
{
	CLOUD,
	LEAF,
	PAINTING,
	SMOKE,
	SNOWFLAKE,
	STAR;
}
