/*
 * Thin gate over android.util.Log that joins the method and text with one space; nothing is
 * written while the enabled flag is false.
 */
package android.log;

import android.util.Log;

public class Logger {

	/**
	 * Starts false, so all output stays off until some caller sets it to true; it is read on every
	 * call, so a change takes effect at once.
	 */
	public static boolean enabled = false;

	public static void verbose(final String tag, final String method, final String text) {
		if (enabled) {
			Log.v(tag, method + " " + text);
		}
	}

	public static void debug(final String tag, final String method, final String text) {
		if (enabled) {
			Log.d(tag, method + " " + text);
		}
	}

	public static void info(final String tag, final String method, final String text) {
		if (enabled) {
			Log.i(tag, method + " " + text);
		}
	}

	public static void error(final String tag, final String method, final String text) {
		if (enabled) {
			Log.e(tag, method + " " + text);
		}
	}
}
