/*
 * Drives the play screens end to end through PlayFixture. Each test opens a scenario with play(),
 * sizes the surface and taps to start, then advances frames by hand and calls tick() to run the
 * status poster, which shows dialogs and status text. GameControl keeps the run in statics such as
 * gameState, scores and counts. These are reset before each test, so tests that play several times
 * in a row call leave() and freshGameStatics() between plays. The assertions expect gameState 1
 * before the first tap, 2 while playing, 3 once a run has ended, 5 while paused in the menu and 6
 * after exiting.
 */
package com.nornelio.piggyjump.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.R;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.dialog.MenuDialog;
import com.nornelio.piggyjump.dialog.ResultDialog;
import com.nornelio.piggyjump.dialog.TutorialDialog;
import com.nornelio.piggyjump.scenario.Character;
import com.nornelio.piggyjump.scenario.Item;
import com.nornelio.piggyjump.scenario.PanelVisibility;
import com.nornelio.piggyjump.scenario.PickupType;
import com.nornelio.piggyjump.scenario.ScenarioType;
import com.nornelio.piggyjump.views.ParallaxView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The six jobs of issue 5, each from the gallery's intent through the real activity and panel. */
public class PlayTest extends PlayFixture {

	/**
	 * Casts without a check, so id must name a TextView inside d; an id that isn't there fails
	 * with a NullPointerException on getText().
	 */
	private static CharSequence text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText();
	}

	/**
	 * getLatestDialog returns the last dialog Robolectric saw, even if it was dismissed since, so
	 * asserting isShowing here catches a stale dialog at once.
	 */
	private static Dialog shown() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	@Test
	public void playScreenShowsBackgroundMenuAndTheMeterOfCityAndSpace() throws Exception {
		// Each pass ends with leave(), which destroys the screen and joins its status thread
		// before the next scenario opens.
		for (ScenarioType type : ScenarioType.values()) {
			play(type, false);
			ImageView background = game.findViewById(ViewIds.background_game);
			// assertSame demands the very Bitmap object that the session hands out, not an equal
			// copy; type.name() labels which scenario failed.
			assertSame(type.name(), game.gameSession.getForeground(game), ((BitmapDrawable) background.getDrawable()).getBitmap());
			assertTrue(game.findViewById(ViewIds.menu).isShown());
			View area = game.findViewById(ViewIds.status_area);
			ProgressBar meter = game.findViewById(ViewIds.status_progress);
			TextView label = game.findViewById(ViewIds.status_text);
			// Only CITY and SPACE show the meter: energy for CITY, fuel for SPACE, both full at
			// 1000 of 1000; every other type must hide the whole area with GONE.
			switch (type) {
				case CITY:
				case SPACE:
					boolean city = type == ScenarioType.CITY;
					assertTrue(area.isShown());
					assertEquals(city ? Drawable.status_energy : Drawable.status_fuel,
							shadowOf(meter.getProgressDrawable()).getCreatedFromResId());
					assertEquals(1000, meter.getMax());
					assertEquals(1000, meter.getProgress());
					assertEquals(game.getText(city ? StatusIds.status_energy : StatusIds.status_fuel), label.getText());
					break;
				default:
					assertEquals(type.name(), View.GONE, area.getVisibility());
			}
			// The item status line starts with the kids text for KIDS and empty for every other
			// scenario.
			assertEquals(type == ScenarioType.KIDS ? game.getText(StatusIds.scenario_kids_status) : "",
					((TextView) game.findViewById(ViewIds.status_item)).getText().toString());
			leave();
		}
	}

	@Test
	public void aRunBouncesUpScoresAndEndsInTheResultThenPlaysAgainOrLeaves() throws Exception {
		// size() is what builds the level: 2000 platforms, the last one above minus the panel
		// height, which is off the top of the screen.
		play(ScenarioType.SKY, false);
		size();
		assertEquals(2000, game.gameSession.getPlatforms().size());
		assertTrue(game.gameSession.getPlatforms().get(1999).getTop() < -panel.getHeight());
		// a ladder above the start platform, a coin on the way up
		course(-102, -252, -402, -552);
		// Added after course(), since course() clears the items; 60 px above the pig's centre, it
		// lies on the path of the first bounce.
		game.gameSession.getItems().add(Item.createItem(game, PickupType.COIN, (int) pig().getCenterX(), (int) pig().getCenterY() - 60));
		// ACTION_DOWN alone switches to playing; the ACTION_UP completes the tap.
		touch(MotionEvent.ACTION_DOWN, 1);
		assertEquals(2, GameControl.gameState);
		touch(MotionEvent.ACTION_UP, 1);
		// Runs until the state leaves 2 or 3000 frames pass; from the fifth bounce on, tilt 8
		// steers the pig right off the ladder so that it falls and the run ends in state 3.
		frames(3000, 5);
		assertEquals(3, GameControl.gameState);
		assertTrue(GameControl.jumpCount >= 5);
		assertEquals(1, GameControl.coinCount);
		int score = GameControl.primaryScore;
		assertTrue("score " + score, score > 400);
		// The panel's private labels are read by reflection and must carry the same score and coin
		// count as the statics.
		assertEquals("Score: " + score, get(panel, "scoreLabel").toString());
		assertEquals("Coins: 1", get(panel, "coinsLabel").toString());

		Character before = pig();
		// The result dialog only appears when the status poster runs, and the run's best score
		// must by then be stored under SKY's ordinal.
		tick();
		Dialog result = shown();
		assertTrue(result instanceof ResultDialog);
		assertEquals("Score: " + score, text(result, ViewIds.score).toString());
		assertEquals("Coins: 1", text(result, ViewIds.coins).toString());
		assertEquals(score, GameDatabase.readBestRecord(game, ScenarioType.SKY.ordinal()));
		assertEquals(1, GameDatabase.readBestRecord(game, 0));

		// Play again must close the result and return to state 1 with a new Character, a rebuilt
		// 2000-platform level and the coin count back at 0.
		result.findViewById(ViewIds.play_again).performClick();
		assertFalse(result.isShowing());
		assertEquals(1, GameControl.gameState);
		assertNotSame(before, pig());
		assertEquals(2000, game.gameSession.getPlatforms().size());
		assertEquals(0, GameControl.coinCount);
		touch(MotionEvent.ACTION_DOWN, 1);
		// Emptying the level after the tap leaves nothing to land on, so the second run ends in a
		// fall within the frames below.
		game.gameSession.getPlatforms().clear();
		game.gameSession.getItems().clear();
		frames(3000, 0);
		int again = GameControl.primaryScore;
		tick();
		result = shown();
		// the second run's result shows its own score and coins
		assertEquals("Score: " + again, text(result, ViewIds.score).toString());
		assertEquals("Coins: 0", text(result, ViewIds.coins).toString());
		// The result's menu button must finish the activity.
		result.findViewById(ViewIds.menu).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void everyItemTakesEffectShowsItsTextAndPlaysItsSound() throws Exception {
		// the jetpack pig: the placeholder pig's collision box (24 - 25 * scale wide) misses a light's 1 x 1
		play(ScenarioType.SPACE, false);
		// start() sizes the surface and taps once, so the pig is playing before any item is
		// placed.
		start();
		Character pig = pig();
		TextView status = game.findViewById(ViewIds.status_item);
		// Each row: the pickup, the raw sound it must play, and the status text that tick() must
		// then show.
		Object[][] items = {
				{ PickupType.COIN, R.raw.coin, StatusIds.item_coin_status },
				{ PickupType.FUEL, R.raw.fuel, StatusIds.item_fuel_status },
				{ PickupType.LIGHT, R.raw.light, StatusIds.item_light_status },
				{ PickupType.JUMP_MINI, R.raw.jump_mini, StatusIds.item_jumpmini_status },
				{ PickupType.JUMP_SUPER, R.raw.jump_super, StatusIds.item_jumpsuper_status },
				{ PickupType.EPILEPSY, R.raw.epilepsy, StatusIds.item_epilepsy_status },
				{ PickupType.GRAVITY_HIGH, R.raw.gravity_high, StatusIds.item_gravityhigh_status },
				{ PickupType.GRAVITY_LOW, R.raw.gravity_low, StatusIds.item_gravitylow_status },
				{ PickupType.POISON, R.raw.poison, StatusIds.item_poison_status },
				{ PickupType.SPEED_FAST, R.raw.speed_fast, StatusIds.item_speedfast_status },
				{ PickupType.SPEED_SLOW, R.raw.speed_slow, StatusIds.item_speedslow_status } };
		for (Object[] item : items) {
			PickupType type = (PickupType) item[0];
			game.gameSession.getItems().clear();
			// Only this one item is left, placed on the pig's centre, so the pig overlaps it.
			game.gameSession.getItems().add(Item.createItem(game, type, (int) pig.getCenterX(), (int) pig.getCenterY()));
			// After this short frame the item must not yet be taken (its sound is asserted
			// unplayed below), so the pickup happens in the later update.
			frame(0.001f);
			// reset() and advance() put the meter at a known point: after the pickup the test
			// expects 990 for most items and 1000 for FUEL and LIGHT.
			game.gameSession.getLogic().reset();
			game.gameSession.getLogic().advance();
			// Baselines are read just before each pickup, and the pig isn't reset between rows, so
			// each row checks its own change on top of earlier effects.
			float gravity = (Float) get(pig, "gravity");
			float bounce = (Float) get(pig, "bounceSpeed");
			float speed = (Float) get(pig, "horizontalSpeed");
			int coins = GameControl.coinCount;
			boolean stunned = pig.isStunned();
			assertFalse(type.name(), played((Integer) item[1]));

			// This update collects the item, plays its sound and applies its effect.
			panel.update(0.001f);
			assertTrue(type.name(), played((Integer) item[1]));
			assertEquals(type == PickupType.FUEL || type == PickupType.LIGHT ? 1000 : 990, game.gameSession.getLogic().getValue());
			assertEquals(type == PickupType.COIN ? coins + 1 : coins, GameControl.coinCount);
			tick();
			assertEquals(game.getText((Integer) item[2]), status.getText());
			float g = (Float) get(pig, "gravity"), b = (Float) get(pig, "bounceSpeed"), s = (Float) get(pig, "horizontalSpeed");
			switch (type) {
				case JUMP_SUPER: assertTrue(b > bounce); break;
				case JUMP_MINI: assertTrue(b < bounce); break;
				case POISON: assertEquals(bounce / 2, b, 0.001); break;
				// at this screen's scale 1.2 too: twice, and a quarter after the other boost
				case GRAVITY_HIGH: assertEquals(gravity * 2, g, 0.001); break;
				case GRAVITY_LOW: assertEquals(gravity / 4, g, 0.001); break;
				case SPEED_FAST: assertEquals(speed * 2, s, 0.001); break;
				case SPEED_SLOW: assertEquals(speed / 4, s, 0.001); break;
				case EPILEPSY: assertTrue(!stunned && pig.isStunned()); break;
				// COIN, FUEL and LIGHT must leave gravity, bounce speed and horizontal speed
				// exactly as they were.
				default: assertArrayEquals(new float[] { gravity, bounce, speed }, new float[] { g, b, s }, 0);
			}
		}
	}

	@Test
	public void aPlatformHitVibratesWhileVibrationIsOn() throws Exception {
		Vibrator vibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
		play(ScenarioType.SKY, false);
		start();
		// With no arguments, course() keeps only the start platform and clears the items; the loop
		// waits up to 100 frames for the first bounce.
		course();
		for (int n = 0; GameControl.jumpCount == 0 && n < 100; n++) {
			frame(0.03f);
		}
		// The first bounce vibrates with the pattern 0 then 40 ms.
		assertArrayEquals(new long[] { 0, 40 }, shadowOf(vibrator).getPattern());
		// Clears the recorded pattern so that the later null check sees only vibrations made after
		// the switch is turned off.
		org.robolectric.shadows.ShadowVibrator.reset();
		// the settings' switch
		android.vibration.Vibration.setEnabled(false);
		// a platform under the pig once it falls again
		for (float y = pig().getCenterY(); pig().getCenterY() <= y; frame(0.03f)) {
			// The loop stops in the first frame where the centre's y grows, which is once the pig
			// has begun to fall; the platform from course(40) then lies 40 px below it.
			y = pig().getCenterY();
		}
		course(40);
		// Waits for the second bounce, up to 100 frames; a null pattern then proves that this
		// bounce did not vibrate.
		for (int n = 0; GameControl.jumpCount == 1 && n < 100; n++) {
			frame(0.03f);
		}
		assertEquals(2, GameControl.jumpCount);
		assertEquals(null, shadowOf(vibrator).getPattern());
	}

	@Test
	public void firstPlayShowsTheTutorialOnceAndPausesDoNotStickTheRun() throws Exception {
		// With the tutorial extra the tutorial dialog opens at once, showing the session's
		// instruction bitmap; the stored level_tutorial value is still 0 at this point.
		play(ScenarioType.JUNGLE, true);
		Dialog tutorial = shown();
		assertTrue(tutorial instanceof TutorialDialog);
		assertSame(game.gameSession.getInstructions(game),
				((BitmapDrawable) ((ImageView) tutorial.findViewById(ViewIds.message)).getDrawable()).getBitmap());
		ContentValues level = GameDatabase.readLevelState(game, ScenarioType.JUNGLE.ordinal());
		assertEquals(0, (int) level.getAsInteger("level_tutorial"));
		// left and back with the tutorial open: the menu comes over it
		controller.pause().stop().restart().start().resume();
		Dialog menu = shown();
		assertTrue(menu instanceof MenuDialog);
		// Resume closes only the menu; the tutorial's play button then closes the tutorial, and
		// start() begins the run.
		menu.findViewById(ViewIds.resume).performClick();
		tutorial.findViewById(ViewIds.play).performClick();
		assertFalse(tutorial.isShowing());
		start();
		assertEquals(2, GameControl.gameState);
		// left and back while playing: the menu, not the tutorial again
		controller.pause().stop().restart().start().resume();
		assertFalse(tutorial.isShowing());
		assertSame(menu, shown());
		menu.findViewById(ViewIds.resume).performClick();
		assertEquals(2, GameControl.gameState);
		// The second opening passes no tutorial, so no new dialog appears (the latest is still the
		// menu) and the game waits in state 1 for a tap.
		leave();

		play(ScenarioType.JUNGLE, false);
		assertSame(menu, ShadowDialog.getLatestDialog());
		assertEquals(1, GameControl.gameState);
	}

	@Test
	public void backOrMenuButtonPausesIntoTheMenuWhoseButtonsResumeHelpAndExit() throws Exception {
		// After start() the game is playing; back, pressed and released, must pause into state 5
		// without finishing the activity.
		play(ScenarioType.CAVERN, false);
		start();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
		assertEquals(5, GameControl.gameState);
		Dialog menu = shown();
		assertTrue(menu instanceof MenuDialog);
		// leaving the screen with the menu open, and coming back
		controller.pause().stop().restart().start().resume();
		// After the restart cycle the same menu is still there, and resume returns to state 2.
		menu.findViewById(ViewIds.resume).performClick();
		assertFalse(menu.isShowing());
		assertEquals(2, GameControl.gameState);

		// The on-screen menu button pauses the same way and shows the same MenuDialog instance
		// again.
		game.findViewById(ViewIds.menu).performClick();
		assertEquals(5, GameControl.gameState);
		assertSame(menu, shown());
		// Help replaces the menu with a TutorialDialog whose play button resumes the run.
		menu.findViewById(ViewIds.help).performClick();
		assertFalse(menu.isShowing());
		Dialog help = shown();
		assertTrue(help instanceof TutorialDialog);
		help.findViewById(ViewIds.play).performClick();
		assertEquals(2, GameControl.gameState);

		// what the run has counted so far
		GameControl.primaryScore = 40;
		GameControl.coinCount = 3;
		// The exit button in the menu sets state 6 and finishes the screen.
		game.findViewById(ViewIds.menu).performClick();
		menu.findViewById(ViewIds.menu).performClick();
		assertEquals(6, GameControl.gameState);
		assertTrue(game.isFinishing());
		// the next game starts from nothing
		leave();
		// No freshGameStatics() runs before this play, so the zero score and coin count must come
		// from the game itself.
		play(ScenarioType.CAVERN, false);
		assertEquals(0, GameControl.primaryScore + GameControl.coinCount);
	}

	@Test
	public void everyScenarioBuildsAndPlaysToAResultButKidsBouncesOn() throws Exception {
		// course(60) leaves one platform 60 px under the pig, and steering from the first bounce
		// on takes the pig off it within 2000 frames.
		for (ScenarioType type : ScenarioType.values()) {
			play(type, false);
			start();
			assertEquals(2000, game.gameSession.getPlatforms().size());
			course(60);
			int frames = frames(2000, 1);
			tick();
			// KIDS must still be playing after the frames, with no result dialog; every other
			// scenario must end early and show the result.
			if (type == ScenarioType.KIDS) {
				assertEquals(2, GameControl.gameState);
				assertFalse(ShadowDialog.getLatestDialog() instanceof ResultDialog);
			} else {
				assertTrue(type + " " + frames, frames < 2000);
				Dialog result = shown();
				assertTrue(result instanceof ResultDialog);
				// The result shows the burnt pig for VOLCANO, the dying jetpack pig for SPACE and
				// the plain dying pig for the rest.
				assertEquals(type == ScenarioType.VOLCANO ? Drawable.pig_burnt_front
						: type == ScenarioType.SPACE ? Drawable.pig_jetpack_dying : Drawable.pig_dying_front,
						shadowOf(((ImageView) result.findViewById(ViewIds.character)).getDrawable()).getCreatedFromResId());
				if (type == ScenarioType.CAVERN || type == ScenarioType.WATER) {
					// the next run of a moving level scrolls from the starting speed again
					result.findViewById(ViewIds.play_again).performClick();
					// The starting scroll speed read back after play again is 0.5.
					assertEquals(0.5f, (Float) get(panel, "currentSpeed"), 0);
				}
			}
			leave();
			// The @Before reset runs once per test, so each later scenario in this loop needs it
			// called by hand.
			freshGameStatics();
		}
	}

	@Test
	public void parallaxAdvancesEveryTenPointsAndDecorationsDrawByTheSettings() throws Exception {
		// Both settings get the same value, written to the default preferences file before play()
		// so that the screen reads them when it opens.
		for (boolean on : new boolean[] { true, false }) {
			pref("display_parallax", on);
			pref("display_layer", on);
			play(ScenarioType.SNOW, false);
			start();
			ParallaxView parallax = game.findViewById(ViewIds.parallax_game);
			int[] offsets = new int[3];
			// Scores 9, 10 and 25 store their offsets at index score / 10, that is 0, 1 and 2;
			// with the settings on the offset follows score / 10, and with them off it stays at 0.
			for (int score : new int[] { 9, 10, 25 }) {
				GameControl.primaryScore = score;
				tick();
				offsets[score / 10] = (Integer) get(parallax, "offset");
			}
			assertArrayEquals(on ? new int[] { 0, 1, 2 } : new int[3], offsets);
			leave();

			freshGameStatics();
			play(ScenarioType.SKY, false);
			start();
			frame(0.03f);
			// After one frame, the first particle of SKY is SHOWING when the settings are on and
			// HIDDEN when they are off.
			assertEquals(on ? PanelVisibility.SHOWING : PanelVisibility.HIDDEN, game.gameSession.getParticles().get(0).getState());
			leave();
		}
	}
}
