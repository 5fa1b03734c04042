/*
 * Level themes; Scenario.scenarioImages lists one drawable per entry, in this order.
 */
package com.nornelio.piggyjump.scenario;

public enum ScenarioType
{
	KIDS,
	JUNGLE,
	VOLCANO,
	CITY,
	SPACE,
	SKY,
	WATER,
	CAVERN,
	SNOW;
}
