/*
 * Three visibility states for a panel, declared as constants with no behavior.
 */
package com.nornelio.piggyjump.scenario;

public enum PanelVisibility {
	HIDDEN,
	SHOWING,
	GONE
}
