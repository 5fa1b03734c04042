/*
 * Builds analytics hit maps and sends them through a Tracker, doing nothing at all when the
 * tracker is null. A screen view first sets the tracker's screen name, then sends a screenview
 * hit. Both event overloads share one builder for type, category, action and label, and the valued
 * overload adds its number as a decimal string.
 */
package android.analytics;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics: hands screen views and events to a tracker. A null tracker is ignored.
 */
public class Analytics {

	public static void sendScreen(Tracker tracker, String screen) {
		if (tracker != null) {
			tracker.setScreenName(screen);
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "screenview");
			tracker.send(hit);
		}
	}

	public static void sendEvent(Tracker tracker, String category, String action, String label) {
		if (tracker != null) {
			tracker.send(event(category, action, label));
		}
	}

	public static void sendEvent(Tracker tracker, String category, String action, String label, long value) {
		if (tracker != null) {
			Map<String, String> hit = event(category, action, label);
			hit.put("&ev", Long.toString(value));
			tracker.send(hit);
		}
	}

	/**
	 * Returns a new mutable HashMap on each call, so the valued overload can add its value key
	 * before sending.
	 */
	private static Map<String, String> event(String category, String action, String label) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "event");
		hit.put("&ec", category);
		hit.put("&ea", action);
		hit.put("&el", label);
		return hit;
	}
}
