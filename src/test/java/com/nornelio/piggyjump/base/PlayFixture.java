package com.nornelio.piggyjump.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;

import com.nornelio.piggyjump.AppFixture;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.scenario.Character;
import com.nornelio.piggyjump.scenario.Orientation;
import com.nornelio.piggyjump.scenario.Platform;
import com.nornelio.piggyjump.scenario.PlatformType;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts a scenario as the gallery does and plays it as a device would: the surface callback with
 * the screen size, touches, and frames of update and onDraw on a bitmap canvas (the legacy canvas
 * can't draw a bitmap that crosses its edge, hence native graphics). surfaceCreated is left out,
 * so no GameThread races the frames driven here; GameTick runs through tick().
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PlayFixture extends AppFixture {

	ActivityController<? extends GameControl> controller;
	GameControl game;
	GamePanel panel;
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));

	@Before
	public void freshGameStatics() {
		GameControl.gameState = 1;
		GameControl.savedGameState = 5;
		GameControl.tilt = 0;
		GameControl.running = true;
		GameControl.bestScore = GameControl.primaryScore = GameControl.coinCount = 0;
		GameControl.jumpCount = GameControl.itemCount = GameControl.pendingStatus = 0;
		GameControl.statusTime = 0;
		GameControl.statusTimeout = GameControl.effectOver = true;
		GameControl.resultShown = GameControl.touching = GameControl.stoppedFlag = GameControl.finishedFlag = false;
	}

	void pref(String key, Object value) {
		android.content.SharedPreferences.Editor e = context()
				.getSharedPreferences(PremiumState.getPackageName() + "_preferences", 0).edit();
		if (value instanceof Boolean) {
			e.putBoolean(key, (Boolean) value);
		} else {
			e.putString(key, (String) value);
		}
		e.commit();
	}

	/** Opens the scenario's play screen with the gallery's extras. */
	GameControl play(ScenarioType type, boolean tutorial) {
		Class<? extends GameControl> screen = Scenario.create(context(), type, false).getOrientation() == Orientation.LANDSCAPE
				? PlayLandscape.class : PlayPortrait.class;
		Intent intent = new Intent(context(), screen).putExtra("tutorial", tutorial).putExtra("score", 0)
				.putExtra("scenario", type.ordinal());
		controller = launch(screen, intent);
		game = controller.get();
		panel = game.findViewById(ViewIds.game_panel);
		loop();
		return game;
	}

	/** The surface is sized: the level is built. */
	void size() {
		panel.surfaceChanged(panel.getHolder(), PixelFormat.RGBA_8888, panel.getWidth(), panel.getHeight());
	}

	void touch(int action, float x) {
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	/** Size, then a tap: playing. */
	void start() {
		size();
		touch(MotionEvent.ACTION_DOWN, 1);
		touch(MotionEvent.ACTION_UP, 1);
	}

	void frame(float seconds) {
		panel.update(seconds);
		panel.onDraw(canvas);
	}

	/** Frames of 30 ms while playing, at most max; steers right, as a tilt would, from the given bounce on. */
	int frames(int max, int steerFrom) {
		int n = 0;
		while (GameControl.gameState == 2 && n++ < max) {
			if (GameControl.jumpCount >= steerFrom) {
				GameControl.tilt = 8;
			}
			frame(0.03f);
		}
		return n;
	}

	/** Leaves and destroys the screen, and waits for its tick thread to end. */
	void leave() throws InterruptedException {
		controller.pause().stop().destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("mUpdateStatus")) {
				thread.join();
			}
		}
	}

	void tick() {
		game.statusPoster.run();
	}

	static void loop() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	Character pig() {
		return game.gameSession.getPlayer();
	}

	/** The level keeps its start platform and gets platforms of its kind at dy under the pig. */
	void course(int... dys) {
		java.util.List<Platform> platforms = game.gameSession.getPlatforms();
		PlatformType kind = (PlatformType) get(platforms.get(0), "type");
		platforms.subList(1, platforms.size()).clear();
		game.gameSession.getItems().clear();
		for (int dy : dys) {
			platforms.add(Platform.create(game, kind, (int) pig().getCenterX(), (int) pig().getCenterY() + dy, 0, 0, 0, 0, 0));
		}
	}

	static boolean played(int rawId) {
		return shadowOf((SoundPool) get(null, android.sound.SoundManager.class, "soundPool")).wasResourcePlayed(rawId);
	}

	static Object get(Object o, String name) {
		return get(o, o.getClass(), name);
	}

	static Object get(Object o, Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError(name);
	}
}
