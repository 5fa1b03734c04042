package com.nornelio.piggyjump.common;

import android.content.Context;
import android.prefs.PurchaseChecker;

/**
 * Paid access of the game. It rests on PurchaseChecker alone.
 */
public class PremiumState {

	/**
	 * Shows the FPS text in game. It is never set to true.
	 */
	public static boolean forcePremium = false;

	public static void initialize() {
		forcePremium = false;
	}

	/**
	 * Name of the game's preferences: GamePrefs reads the file name + "_preferences", the settings
	 * screen's default preferences.
	 */
	public static String getPackageName() {
		return "com.nornelio.piggyjump";
	}

	public static boolean hasPaidAccess(Context context) {
		return PurchaseChecker.isLicensed(context);
	}

	public static boolean isPremium(Context context) {
		return PurchaseChecker.isLicensed(context);
	}
}
