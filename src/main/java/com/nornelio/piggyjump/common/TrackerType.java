package com.nornelio.piggyjump.common;

/**
 * The two analytics trackers: the app's own and the global one.
 */
public enum TrackerType {
	APP_TRACKER,
	GLOBAL_TRACKER;
}
