package com.nornelio.piggyjump.common;

import android.util.Log;

/**
 * Game log with a tag and a text. It writes only while android.log.Logger is enabled.
 */
public class Logger {

	public static void debug(final String tag, final String text) {
		if (android.log.Logger.enabled) {
			Log.d(tag, text);
		}
	}

	public static void info(final String tag, final String text) {
		if (android.log.Logger.enabled) {
			Log.i(tag, text);
		}
	}

	public static void warn(final String tag, final String text) {
		if (android.log.Logger.enabled) {
			Log.w(tag, text);
		}
	}

	public static void error(final String tag, final String text) {
		if (android.log.Logger.enabled) {
			Log.e(tag, text);
		}
	}
}
