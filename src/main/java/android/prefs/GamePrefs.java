/*
 * Static access to one private SharedPreferences file, named after the caller's name plus
 * "_preferences", that holds game settings and counters. Every getter and setter calls init first,
 * so callers need no separate setup step, and every write commits before returning. The file is
 * opened once and cached in a static field, so the name passed on the first call decides the file
 * for the rest of the process.
 */
package android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class GamePrefs {
	
	/**
	 * Stays null until the first init; after that, any name passed in is ignored.
	 */
	private static SharedPreferences settings = null;

	/**
	 * Always returns true; the name matters only while settings is still null, so init(ctx, "a")
	 * followed by init(ctx, "b") keeps reading a_preferences.
	 */
	public static boolean init(Context context, String name) {
		if (settings == null) {
			settings = context.getSharedPreferences(name+"_preferences", Context.MODE_PRIVATE);
		}
		return true;
	}

	/*
	 * Getter
	 */
	public static boolean isGameSound(Context context, String name) {
		// Sound, vibration and music default to on until a value has been stored under their keys.
		return getBooleanPref(context, name, "game_sound", true);
	}

	public static boolean isGameVibrate(Context context, String name) {
		return getBooleanPref(context, name, "game_vibrate", true);
	}

	public static boolean isGameMusic(Context context, String name) {
		return getBooleanPref(context, name, "game_music", true);
	}

	/**
	 * The key strings here must match the setters below exactly; renaming one side loses the
	 * stored value for the other.
	 */
	public static boolean isInitialNotice(Context context, String name) {
		return getBooleanPref(context, name, "initial_notice1", false);
	}

	public static boolean isRemindToRate(Context context, String name) {
		return getBooleanPref(context, name, "remember_to_rate", true);
	}

	public static boolean isUnlockAll(Context context, String name) {
		return getBooleanPref(context, name, "easteregg_unlockall", false);
	}

	public static boolean isDisplayLayer(Context context, String name) {
		return getBooleanPref(context, name, "display_layer", true);
	}

	public static boolean isDisplayParallax(Context context, String name) {
		return getBooleanPref(context, name, "display_parallax", false);
	}

	/**
	 * Counters read as 0 while their key is absent.
	 */
	public static int getStartCount(Context context, String name) {
		return getIntPref(context, name, "count_starts", 0);
	}

	public static int getCoinCount(Context context, String name) {
		return getIntPref(context, name, "easteregg_coincount", 0);
	}

	/*
	 * Setter
	 */
	public static void setInitialNotice(Context context, String name, boolean value) {
		putBooleanPref(context, name, "initial_notice1", value);
	}

	public static void setRemindToRate(Context context, String name, boolean value) {
		putBooleanPref(context, name, "remember_to_rate", value);
	}

	public static void setUnlockAll(Context context, String name, boolean value) {
		putBooleanPref(context, name, "easteregg_unlockall", value);
	}

	public static void setStartCount(Context context, String name, int value) {
		putIntPref(context, name, "count_starts", value);
	}

	public static void setCoinCount(Context context, String name, int value) {
		putIntPref(context, name, "easteregg_coincount", value);
	}

	/**
	 * Stored as a string, with "0" returned while nothing has been saved.
	 */
	public static String getLastUpdateCheck(Context context, String name) {
		return getStringPref(context, name, "last_update_check", "0");
	}

	public static String getDisplayTheme(Context context, String name) {
		return getStringPref(context, name, "display_theme", "1");
	}

	public static String getControlType(Context context, String name) {
		return getStringPref(context, name, "control_type", "1");
	}

	public static void setLastUpdateCheck(Context context, String name, String value) {
		putStringPref(context, name, "last_update_check", value);
	}

	public static void setControlType(Context context, String name, String value) {
		putStringPref(context, name, "control_type", value);
	}

	/*
	 * Helper
	 */
	private static String getStringPref(Context context, String name, String key, String defvalue) {
		init(context, name);
		return settings.getString(key, defvalue);
	}

	private static boolean getBooleanPref(Context context, String name, String key, boolean defvalue) {
		init(context, name);
		return settings.getBoolean(key, defvalue);
	}

	private static int getIntPref(Context context, String name, String key, int defvalue) {
		init(context, name);
		return settings.getInt(key, defvalue);
	}
	
	/**
	 * commit writes synchronously, so a successful write is on disk when this returns.
	 */
	private static void putStringPref(Context context, String name, String key, String value) {
		init(context, name);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	private static void putBooleanPref(Context context, String name, String key, boolean value) {
		init(context, name);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	private static void putIntPref(Context context, String name, String key, int value) {
		init(context, name);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
}
