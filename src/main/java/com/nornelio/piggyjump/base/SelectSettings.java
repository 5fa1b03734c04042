/*
 * Shows the settings screen from the settings XML, with its three categories laid out by the theme
 * of the scenario passed in the launch intent. While the screen is in the foreground it listens
 * for shared-preference changes. The vibration, sound and music switches take effect at once, and
 * each handled key sends an analytics event with a numeric value. The backPressed flag is set by
 * the back key and cleared in onResume. It keeps the music playing when the screen is left with
 * back, and pauses the music otherwise.
 */
package com.nornelio.piggyjump.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.KeyEvent;

import com.google.android.gms.analytics.Tracker;
import com.nornelio.piggyjump.XmlIds;
import com.nornelio.piggyjump.common.Application;
import com.nornelio.piggyjump.common.TrackerType;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

public class SelectSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	private Scenario theme = null;
	private PreferenceCategory controlCategory = null;
	private PreferenceCategory gameCategory = null;
	private PreferenceCategory displayCategory = null;
	protected Tracker appTracker = null;
	protected Tracker globalTracker = null;
	private boolean backPressed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlIds.settings);

		// create google analytics tracker
		this.appTracker = ((Application) getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		this.globalTracker = ((Application) getApplication())
				.getTracker(TrackerType.GLOBAL_TRACKER);

		// get correct theme by scenario
		this.theme = Scenario.create(this, ScenarioType.values()[this.getIntent().getIntExtra("settingsSCENARIO", 1)], false);
		// get preference category
		this.controlCategory = (PreferenceCategory) getPreferenceScreen().findPreference("category_control");
		this.gameCategory = (PreferenceCategory) getPreferenceScreen().findPreference("category_game");
		this.displayCategory = (PreferenceCategory) getPreferenceScreen().findPreference("category_display");

		// configure category item
		this.controlCategory.setLayoutResource(theme.getSettingsResId());
		this.gameCategory.setLayoutResource(theme.getSettingsResId());
		this.displayCategory.setLayoutResource(theme.getSettingsResId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.theme = null;
		this.controlCategory = null;
		this.gameCategory = null;
		this.displayCategory = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.backPressed = true;
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The listener is unregistered here and registered in onResume, so changes are handled
		// only while this screen is in the foreground.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

		if (!this.backPressed) {
			MusicPlayer.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		android.analytics.Analytics.sendScreen(this.appTracker, "/SelectSettings");
		android.analytics.Analytics.sendScreen(this.globalTracker, "PiggyJump/SelectSettings");

		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		this.backPressed = false;
		MusicPlayer.play(this);
	}

	/**
	 * change system on preferences
	 * 
	 * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences,
	 *      java.lang.String)
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// A missing string value defaults to "1", which is logged as accelerometer with value 1.
		// Any other value is logged as touch with value 0.
		if (key.equals("control_type")) {
			if (sharedPreferences.getString(key, "1").equals("1")) {
				android.analytics.Analytics.sendEvent(this.appTracker, "Settings",
						"CONTROL", "/Settings/Control/Accelerometer", 1L);
			} else {
				android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "CONTROL",
						"/Settings/Control/Touch", 0L);
			}
		}
		if (key.equals("game_vibrate")) {
			// The switch takes effect at once. The event value is 1 when it is on and 0 when it is
			// off, and a missing boolean counts as on.
			android.vibration.Vibration.setEnabled(sharedPreferences.getBoolean(key, true));
			android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "VIBRATE",
					"/Settings/Vibrate", (sharedPreferences.getBoolean(key, true) == true ? 1L
							: 0L));
		}
		if (key.equals("game_sound")) {
			android.sound.SoundManager.setEnabled(sharedPreferences.getBoolean(key, true));
			android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "SOUND",
					"/Settings/Sound", (sharedPreferences.getBoolean(key, true) == true ? 1L
							: 0L));
		}
		if (key.equals("game_music")) {
			MusicPlayer.setEnabled(sharedPreferences.getBoolean(key, true));
			android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "MUSIC",
					"/Settings/Music", (sharedPreferences.getBoolean(key, true) == true ? 1L
							: 0L));

			// Music also starts or stops right away: turning it on resumes playback with this
			// activity, and turning it off pauses it.
			if (sharedPreferences.getBoolean(key, true) == true) {
				MusicPlayer.resume(this);
			} else {
				MusicPlayer.pause();
			}
		}
		if (key.equals("display_theme")) {
			// Example: "2" logs Played with value 2. Any value other than "1" or "2" logs Current
			// with value 3.
			if (sharedPreferences.getString(key, "1").equals("1")) {
				android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "THEME",
						"/Settings/Theme/Random", 1L);
			} else if (sharedPreferences.getString(key, "1").equals("2")) {
				android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "THEME",
						"/Settings/Theme/Played", 2L);
			} else {
				android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "THEME",
						"/Settings/Theme/Current", 3L);
			}
		}
		// The background and layer switches are only logged here; this method does not apply them.
		if (key.equals("display_background")) {
			android.analytics.Analytics.sendEvent(this.appTracker, "Settings",
					"BACKGROUND", "/Settings/Background", (sharedPreferences.getBoolean(key, true) == true ? 1L
							: 0L));
		}
		if (key.equals("display_layer")) {
			android.analytics.Analytics.sendEvent(this.appTracker, "Settings", "LAYER",
					"/Settings/Layer", (sharedPreferences.getBoolean(key, true) == true ? 1L
							: 0L));
		}
	}
}
