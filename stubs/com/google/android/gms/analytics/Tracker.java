// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4). Its library,
// play-services-analytics-impl, is not served here, and analytics is not rebuilt: this plain class
// has only the members the app's analytics helper calls and keeps every hit it is handed in memory
// (nothing is sent over the network), so the app's tests can observe what was tracked.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	// Hit parameter carrying the screen name.
	private static final String SCREEN_NAME = "&cd";

	private final String trackingId;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private String screenName = null;

	public Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public synchronized void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	// Keeps a copy of the hit, adding the current screen name when the hit carries none.
	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		if (screenName != null && !hit.containsKey(SCREEN_NAME)) {
			hit.put(SCREEN_NAME, screenName);
		}
		hits.add(Collections.unmodifiableMap(hit));
	}

	// The hits kept so far, oldest first, as a snapshot that does not change on later sends.
	public synchronized List<Map<String, String>> getHits() {
		return Collections.unmodifiableList(new ArrayList<Map<String, String>>(hits));
	}
}
