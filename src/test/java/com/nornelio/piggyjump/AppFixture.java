package com.nornelio.piggyjump;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.prefs.GamePrefs;

import org.robolectric.RuntimeEnvironment;

import com.nornelio.piggyjump.common.LevelItem;
import com.nornelio.piggyjump.common.MenuActivity;
import com.nornelio.piggyjump.common.PremiumState;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystem;

/**
 * Base of the tests: Robolectric keeps the game's static state from one test to the next, so it is
 * cleared first, as a new process would start. Activities built here are destroyed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {

	private final java.util.List<ActivityController<?>> controllers = new java.util.ArrayList<>();

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	@Before
	public void freshProcess() throws Exception {
		Field database = Class.forName("com.nornelio.piggyjump.database.DatabaseAdapter").getDeclaredField("database");
		database.setAccessible(true);
		if (database.get(null) != null) {
			((android.database.sqlite.SQLiteDatabase) database.get(null)).close();
		}
		database.set(null, null);
		set("com.nornelio.piggyjump.database.DatabaseAdapter", "helper", null);
		set("com.nornelio.piggyjump.database.DatabaseAdapter", "openRetries", 0);
		set("android.prefs.GamePrefs", "settings", null);
		set("android.prefs.SettingsStore", "store", null);
		set("com.nornelio.piggyjump.base.SelectScenario", "easterEggUnlocked", false);
		set("com.nornelio.piggyjump.base.MusicPlayer", "audioManager", null);
		set("com.nornelio.piggyjump.base.MusicPlayer", "players", new HashMap<Object, Object>());
		set("com.nornelio.piggyjump.base.MusicPlayer", "currentTrack", -1);
		set("com.nornelio.piggyjump.base.MusicPlayer", "lastTrack", -1);
		set("android.sound.SoundManager", "soundPool", null);
		set("android.sound.SoundManager", "sounds", null);
		set("android.sound.SoundManager", "audioManager", null);
		set("com.nornelio.piggyjump.base.SoundEffects", "initialized", false);
		MenuActivity.currentScreen = null;
		for (int i = 0; i < MenuActivity.levelItems.size(); i++) {
			MenuActivity.levelItems.set(i, new LevelItem(null, true, true, 0));
		}
		// the update notice's URL can't be reached here: its own test hands it a local server
		GamePrefs.setLastUpdateCheck(context(), PremiumState.getPackageName(), Long.toString(ShadowSystem.currentTimeMillis()));
	}

	@After
	public void destroyActivities() {
		for (ActivityController<?> controller : controllers) {
			if (!controller.get().isDestroyed()) {
				if (controller.get().isResumed()) {
					controller.pause();
				}
				controller.stop().destroy();
			}
		}
		idle();
	}

	private static void set(String className, String field, Object value) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts an activity as the system does, and keeps it to destroy after the test. */
	protected <T extends Activity> T start(Class<T> type, android.content.Intent intent) {
		return launch(type, intent).get();
	}

	protected <T extends Activity> ActivityController<T> launch(Class<T> type, android.content.Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller;
	}

	/** Runs what the main thread has due, until it and the AsyncTasks' threads have nothing left. */
	protected static void idle() {
		java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0, quiet = 0; i < 500 && quiet < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean done = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
			quiet = done ? quiet + 1 : 0;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
