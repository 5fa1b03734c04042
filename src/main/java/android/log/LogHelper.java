/*
 * Forwards to Logger under the fixed tag [UTIL], so verbose("[SoundManager]", "addSound(1, 2)")
 * logs "[SoundManager] addSound(1, 2)" under the tag [UTIL].
 */
package android.log;

public class LogHelper {
	
	public static void verbose(final String method, final String text) {
		Logger.verbose("[UTIL]", method, text);
	}

	public static void debug(final String method, final String text) {
		Logger.debug("[UTIL]", method, text);
	}

	public static void error(final String method, final String text) {
		Logger.error("[UTIL]", method, text);
	}
}
