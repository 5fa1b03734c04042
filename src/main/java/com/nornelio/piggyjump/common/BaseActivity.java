package com.nornelio.piggyjump.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.analytics.Tracker;

/**
 * Base of the game's screens: the analytics trackers and the last scenario played.
 */
public class BaseActivity extends Activity {

	public Tracker appTracker = null;
	public Tracker globalTracker = null;
	/**
	 * Ads are not part of this game build: it stays null, and its users allow that.
	 */
	public Handler adHandler = null;
	/**
	 * ScenarioType ordinal of the scenario played, the level id of its records.
	 */
	public int lastScenario = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.appTracker = ((Application) getApplication()).getTracker(TrackerType.APP_TRACKER);
		this.globalTracker = ((Application) getApplication()).getTracker(TrackerType.GLOBAL_TRACKER);
	}
}
