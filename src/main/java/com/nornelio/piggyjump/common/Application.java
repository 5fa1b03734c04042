package com.nornelio.piggyjump.common;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The game's application: one analytics tracker per type, and the vibration setting from start.
 */
public class Application extends android.app.Application {

	private final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

	@Override
	public void onCreate() {
		super.onCreate();
		android.vibration.Vibration.init(this, PremiumState.getPackageName());
	}

	public synchronized Tracker getTracker(TrackerType type) {
		if (!trackers.containsKey(type)) {
			trackers.put(type, new Tracker(type.name()));
		}
		return trackers.get(type);
	}
}
