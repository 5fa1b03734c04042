/*
 * Plays levels through PlayFixture's helpers (play, start, tick, frame, touch, leave,
 * freshGameStatics, pref, pig), setting GameControl's static fields directly to move a run between
 * states, and reads the results back from views, dialogs and the database. Level building is
 * checked by resetting each scenario at a 320 x 470 size and a scale of 1.2 and measuring the gaps
 * between its platforms, decorations and items. For each sprite class, reflection finds the static
 * frame lists and the static bitmap reader, and checks that recycled frames reload in place. The
 * last test checks GameState's digit formatting against Integer.toString.
 */
package com.nornelio.piggyjump.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.database.DatabaseAdapter;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.dialog.ResultDialog;
import com.nornelio.piggyjump.scenario.Actor;
import com.nornelio.piggyjump.scenario.Character;
import com.nornelio.piggyjump.scenario.Item;
import com.nornelio.piggyjump.scenario.JumpMode;
import com.nornelio.piggyjump.scenario.LayerDecoration;
import com.nornelio.piggyjump.scenario.ParticleType;
import com.nornelio.piggyjump.scenario.PickupType;
import com.nornelio.piggyjump.scenario.Platform;
import com.nornelio.piggyjump.scenario.PlatformType;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import util.text.GameState;

/** The rules the play jobs rest on: level building, the meters, GameTick's states, steering, the HUD digits. */
public class GameRulesTest extends PlayFixture {

	/** Distance from each actor to the next along the pattern's axis. */
	private static void assertSteps(String what, List<? extends Actor> actors, boolean alongX, int sign, float min, float max) {
		// Compares consecutive actors; the sign makes upward patterns, where y falls, read as
		// positive steps, and one unit of slack on each side absorbs rounding.
		for (int i = 1; i < actors.size(); i++) {
			Actor a = actors.get(i - 1), b = actors.get(i);
			float step = sign * (alongX ? b.getCenterX() - a.getCenterX() : b.getCenterY() - a.getCenterY());
			assertTrue(what + " step " + i + ": " + step, step >= min - 1 && step <= max + 1);
		}
	}

	@Test
	public void populateSpreadsEveryPatternAndPlacesItsItems() {
		// With a scale of 1.2 the spec sizes become 60 → 72, 90 → 108, 150 → 180, 250 → 300, 350 →
		// 420, 500 → 600 and 40 → 48, the numbers used below.
		float scale = 1.2f;
		for (ScenarioType type : ScenarioType.values()) {
			Scenario level = Scenario.create(context(), type, false);
			level.reset(context(), 320, 470, scale);
			List<Platform> platforms = level.getPlatforms();
			// Every scenario builds 2000 platforms; the first one is left out of the spacing
			// checks.
			assertEquals(2000, platforms.size());
			List<Platform> populated = platforms.subList(1, 2000);
			List<LayerDecoration> particles = level.getParticles();
			boolean alongX = false;
			int sign = 1;
			// The switch has no default, so a pattern not listed here gets no spacing check.
			switch (level.getPattern()) {
				case UP_INFINITE_EASY: // a platform every step: 60 * scale
					assertSteps(type.name(), populated, false, -1, 72, 72);
					sign = -1;
					break;
				case UP_INFINITE: // gaps that widen to 250 * scale
					assertSteps(type.name(), populated, false, -1, 72, 300);
					sign = -1;
					break;
				case DOWN_MOVING:
					assertSteps(type.name(), populated, false, 1, 72, 300);
					break;
				case DOWN_INFINITE_PARACHUTE: // from 250 down to 150 * scale
					assertSteps(type.name(), populated, false, 1, 180, 300);
					break;
				case RIGHT_INFINITE:
				case RIGHT_MOVING: // steps of 90 * scale that widen to 500 * scale
					assertSteps(type.name(), populated, true, 1, 108, 600);
					alongX = true;
					break;
				case RIGHT_CONFINED: // from 500 down to 150 * scale
					assertSteps(type.name(), populated, true, 1, 180, 600);
					alongX = true;
					break;
			}
			// decorations are spaced by stepY (350 * scale)
			if (particles.isEmpty()) {
				assertTrue(type.name(), type == ScenarioType.CITY || type == ScenarioType.WATER || type == ScenarioType.CAVERN);
			} else {
				// Decorated scenarios build 2999 decorations; only the first five gaps are
				// checked, at exactly 420 along the pattern's axis and direction.
				assertEquals(2999, particles.size());
				assertSteps(type + " decorations", particles.subList(0, 5), alongX, sign, 420, 420);
			}
			// SPACE's fuel and CITY's light on every fifth platform, 40 * scale above it; KIDS has no coins
			int fifth = 0, coins = 0;
			for (Item item : level.getItems()) {
				if (item.getType() == PickupType.COIN) {
					coins++;
				} else if (item.getType() == PickupType.FUEL || item.getType() == PickupType.LIGHT) {
					// fifth is incremented before use, so the k-th fuel or light must sit on
					// platform 5k: 5, 10, …, 1995.
					Platform under = platforms.get(5 * ++fifth);
					assertEquals(under.getCenterX(), item.getCenterX(), 0);
					// 48 is 40 * 1.2 above the platform top, truncated to int.
					assertEquals((int) (under.getTop() - 48), item.getCenterY(), 0);
				}
			}
			// 399 is the number of multiples of 5 from 5 to 1995, the last one below 2000.
			assertEquals(type.name(), type == ScenarioType.SPACE || type == ScenarioType.CITY ? 399 : 0, fifth);
			assertEquals(type.name(), type != ScenarioType.KIDS, coins > 0);
		}
	}

	@Test
	public void metersRefillWhileIdleAndDrainWhilePlayingCityEveryTickSpaceWhileTouched() throws Exception {
		play(ScenarioType.CITY, false);
		start();
		ProgressBar meter = game.findViewById(ViewIds.status_progress);
		tick();
		tick();
		// Two ticks take the CITY meter from 1000 to 980, 10 per tick; the logic value and the
		// progress bar agree.
		assertEquals(980, game.gameSession.getLogic().getValue());
		assertEquals(980, meter.getProgress());
		GameControl.gameState = 1;
		tick();
		// Setting gameState to 1 makes the next tick bring the meter back to 1000.
		assertEquals(1000, meter.getProgress());
		leave();

		play(ScenarioType.SPACE, false);
		start();
		meter = game.findViewById(ViewIds.status_progress);
		tick();
		// SPACE does not drain on an untouched tick; only the touched tick costs 10, and releasing
		// leaves it at 990.
		assertEquals(1000, meter.getProgress());
		touch(MotionEvent.ACTION_DOWN, 1);
		tick();
		assertEquals(990, meter.getProgress());
		touch(MotionEvent.ACTION_UP, 1);
		tick();
		assertEquals(990, meter.getProgress());
		// a touch that starts a run refills it
		GameControl.gameState = 1;
		touch(MotionEvent.ACTION_DOWN, 1);
		// In state 1, a touch down refills the meter to 1000 at once, without a tick.
		assertEquals(1000, game.gameSession.getLogic().getValue());
	}

	/**
	 * Counts every ResultDialog shown during the test, across both runs.
	 */
	private static int resultsShown() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			n += d instanceof ResultDialog ? 1 : 0;
		}
		return n;
	}

	/**
	 * Counts the rows in records for the level, using the adapter's private static database field
	 * read through reflection.
	 */
	private long records(ScenarioType type) {
		return DatabaseUtils.queryNumEntries((SQLiteDatabase) get(null, DatabaseAdapter.class, "database"), "records",
				"level_id = " + type.ordinal());
	}

	@Test
	public void aDeadRunShowsItsResultAndStoresItsRecordOnceAndKidsKeepsNoScore() throws Exception {
		for (ScenarioType type : new ScenarioType[] { ScenarioType.VOLCANO, ScenarioType.KIDS }) {
			play(type, false);
			start();
			tick();
			// State 3 with a score of 40 and 2 coins is the dead run whose result is checked.
			GameControl.gameState = 3;
			GameControl.primaryScore = 40;
			GameControl.coinCount = 2;
			tick();
			// the volcano waits 300 ms after its last playing tick
			assertEquals(type == ScenarioType.VOLCANO ? 3 : 4, GameControl.gameState);
			// Moving the last update time back 301 ms lets the 300 ms wait pass without sleeping.
			game.lastUpdateTime -= 301;
			tick();
			tick();
			assertEquals(4, GameControl.gameState);
			leave();
			// Clears GameControl's statics so the KIDS run does not start in VOLCANO's end state.
			freshGameStatics();
		}
		assertEquals(2, resultsShown());
		assertEquals(1, records(ScenarioType.VOLCANO));
		// One record row with 40 as the best score shows the result was stored only once.
		assertEquals(40, GameDatabase.readBestRecord(context(), ScenarioType.VOLCANO.ordinal()));
		// level 0 is the coin slot: KIDS adds its coins there, never its score
		assertEquals(1, records(ScenarioType.KIDS));
		// 4 is the 2 coins from each of the two runs.
		assertEquals(4, GameDatabase.readBestRecord(context(), 0));
	}

	@Test
	public void steeringFollowsTheTiltOrTheTouchedHalfByControlType() throws Exception {
		SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// An accelerometer must be present for the game to register a sensor listener.
		shadowOf(sensors).addSensor(accelerometer);
		play(ScenarioType.SKY, false);
		start();
		// portrait: the x axis, tilted right reads negative
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { -3, 0, 9 }).build());
		// A reading of x = -3 gives a tilt of +3.
		assertEquals(3, GameControl.tilt, 0);
		touch(MotionEvent.ACTION_DOWN, 10);
		float x = pig().getCenterX();
		frame(0.03f);
		assertEquals(3, GameControl.tilt, 0);
		// Under the default control type a touch does not change the tilt, and the pig moves right
		// with it.
		assertTrue(pig().getCenterX() > x);
		leave();

		// Control type 2 steers by touch: no sensor listener is registered.
		pref("control_type", "2");
		freshGameStatics();
		play(ScenarioType.SKY, false);
		start();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		touch(MotionEvent.ACTION_DOWN, 300);
		x = pig().getCenterX();
		frame(0.03f);
		frame(0.03f);
		// Holding x = 300 gives a positive tilt of 1.2 after two 0.03 frames, and the pig moves
		// right.
		assertEquals(1.2f, GameControl.tilt, 0.0001);
		assertTrue(pig().getCenterX() > x);
		touch(MotionEvent.ACTION_MOVE, 10);
		x = pig().getCenterX();
		frame(0.03f);
		// Moving to x = 10 gives a negative tilt of -0.6 after one frame, and the pig moves left.
		assertEquals(-0.6f, GameControl.tilt, 0.0001);
		assertTrue(pig().getCenterX() < x);
		touch(MotionEvent.ACTION_UP, 10);
		// Lifting the finger zeroes the tilt and clears touching.
		assertEquals(0, GameControl.tilt, 0);
		assertFalse(GameControl.touching);
	}

	/**
	 * Recycles the first frame that the made object's class shares, reads it (null: the class
	 * reloads), and makes another: its lists come back the same size, with a live first frame.
	 */
	private static void assertReloadsInPlace(java.util.function.Supplier<?> make) throws Exception {
		// Making one object first loads the class's frames, so the static lists are filled before
		// their sizes are recorded.
		Class<?> type = make.get().getClass();
		java.util.Map<Field, Integer> sizes = new java.util.HashMap<>();
		List<?> frames = null;
		for (Field field : type.getDeclaredFields()) {
			// Only static fields declared exactly as ArrayList are tracked; their sizes must be
			// the same after the reload.
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == java.util.ArrayList.class) {
				field.setAccessible(true);
				List<?> list = (List<?>) field.get(null);
				sizes.put(field, list.size());
				// The list named frames or bitmaps supplies the frame to recycle; without one,
				// frames stays null and the test fails below.
				if (field.getName().equals("frames") || field.getName().equals("bitmaps")) {
					frames = list;
				}
			}
		}
		Method read = null;
		for (Method method : type.getDeclaredMethods()) {
			// The last static method returning Bitmap is taken as the frame reader.
			if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == Bitmap.class) {
				read = method;
			}
		}
		read.setAccessible(true);
		// The reader takes either just an index or an index and a flag; frame 0 is asked for, with
		// the flag false.
		Object[] first = read.getParameterCount() == 1 ? new Object[] { 0 } : new Object[] { 0, false };
		((Bitmap) frames.get(0)).recycle();
		// After recycling, the reader must return null for that frame.
		assertNull(type.getSimpleName(), read.invoke(null, first));
		// Making another object reloads the frames; unchanged list sizes show the lists were
		// refilled rather than appended to.
		make.get();
		for (Field field : sizes.keySet()) {
			assertEquals(type.getSimpleName() + "." + field.getName(), sizes.get(field), (Integer) ((List<?>) field.get(null)).size());
		}
		assertNotNull(type.getSimpleName(), read.invoke(null, first));
	}

	@Test
	public void pigsAndItemsLoadTheirFramesAgainInPlace() throws Exception {
		for (JumpMode mode : JumpMode.values()) {
			assertReloadsInPlace(() -> Character.createForMode(context(), mode, 0, 0, 1.2f));
		}
		for (PickupType pickup : PickupType.values()) {
			assertReloadsInPlace(() -> Item.createItem(context(), pickup, 0, 0));
		}
	}

	@Test
	public void platformsAndLayersLoadTheirFramesAgainInPlace() throws Exception {
		for (PlatformType platform : PlatformType.values()) {
			assertReloadsInPlace(() -> Platform.create(context(), platform, 0, 0, 0, 0, 0, 0, 0));
		}
		for (ParticleType particle : ParticleType.values()) {
			assertReloadsInPlace(() -> LayerDecoration.create(context(), particle, 0, 0, 1));
		}
	}

	@Test
	public void gameStateCountsAndWritesTheDigitsOfAnyInt() {
		// The values include zero, negatives and both int extremes; Integer.MIN_VALUE cannot be
		// negated in int, so it tests the sign path at its edge.
		for (int value : new int[] { 0, 7, 10, 99, 12345, -5, -120, Integer.MAX_VALUE, Integer.MIN_VALUE }) {
			int length = GameState.digitCount(value);
			char[] out = new char[length];
			// The buffer is exactly digitCount long, so the count must include the minus sign for
			// the text to match Integer.toString.
			GameState.formatInto(value, length, out);
			assertEquals(Integer.toString(value), new String(out));
		}
	}
}
