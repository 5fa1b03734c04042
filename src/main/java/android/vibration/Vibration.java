package android.vibration;

import android.content.Context;
import android.os.Vibrator;
import android.prefs.GamePrefs;

/**
 * Vibration of the game: a pattern plays once, and only while vibration is enabled.
 */
public class Vibration {

	private static Vibrator vibrator = null;
	private static boolean enabled = true;

	public static void init(Context context, String name) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		enabled = GamePrefs.isGameVibrate(context, name);
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static void vibrate(long[] pattern) {
		if (enabled && (vibrator != null)) {
			vibrator.vibrate(pattern, -1);
		}
	}
}
