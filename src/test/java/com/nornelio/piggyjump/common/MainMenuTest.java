/*
 * Runs the main menu activity in Robolectric and checks its behaviour: the theme from
 * MenuActivity.currentScreen, parallax layers that move as the main looper advances and stop on
 * pause, music and its saved setting, the one-time steering dialog, the remove-ads flow with its
 * dialogs and store links, the options menu, and the re-theming of dialogs shown again. The
 * helpers record every MediaPlayer created, read a ParallaxView's private offset by reflection,
 * and advance the main looper's clock by a given time.
 */
package com.nornelio.piggyjump.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.prefs.GamePrefs;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.piggyjump.AppFixture;
import com.nornelio.piggyjump.PiggyJump;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.base.SelectSettings;
import com.nornelio.piggyjump.dialog.AboutDialog;
import com.nornelio.piggyjump.dialog.BuyDialog;
import com.nornelio.piggyjump.dialog.ConnectionDialog;
import com.nornelio.piggyjump.dialog.ControlDialog;
import com.nornelio.piggyjump.dialog.HelpDialog;
import com.nornelio.piggyjump.dialog.PremiumDialog;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;
import com.nornelio.piggyjump.views.ParallaxView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainMenuTest extends AppFixture {

	/**
	 * Filled by the create listener that recordMusic() sets, which must run before the activity is
	 * launched.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	private void recordMusic() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/**
	 * Reads the private int offset by reflection; it throws if the view isn't a ParallaxView.
	 */
	private static int offset(View view) throws Exception {
		Field field = ParallaxView.class.getDeclaredField("offset");
		field.setAccessible(true);
		return field.getInt(view);
	}

	/**
	 * Advances the paused main looper's clock and runs whatever work falls due in that time, such
	 * as animation frames.
	 */
	private static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startThemesTheMenuMovesItsLayersAndPlaysMusic() throws Exception {
		recordMusic();
		AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
		// Volume 9 is what the final assertion compares: the player's left volume must be 9 / 15.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		ActivityController<PiggyJump> controller = launch(PiggyJump.class, null);
		PiggyJump menu = controller.get();
		// Runs the work posted during launch so that the theme and music are in place before the
		// checks.
		idle();
		Scenario theme = MenuActivity.currentScreen;
		assertSame(theme.getBackground(menu), ((BitmapDrawable) ((ImageView) menu.findViewById(ViewIds.background)).getDrawable()).getBitmap());
		assertEquals(theme.getButtonColor(), ((Button) menu.findViewById(ViewIds.button_play)).getCurrentTextColor());
		assertEquals(theme.getButtonColor(), ((Button) menu.findViewById(ViewIds.button_ads)).getCurrentTextColor());

		View back = menu.findViewById(ViewIds.parallax_back);
		View front = menu.findViewById(ViewIds.parallax_front);
		int backBefore = offset(back);
		int frontBefore = offset(front);
		idleFor(400);
		assertTrue(offset(back) > backBefore);
		// In the same 400 ms the front layer must move farther than the back one; after pause()
		// the back layer must not move at all.
		assertTrue(offset(front) - frontBefore > offset(back) - backBefore);
		controller.pause();
		int stopped = offset(back);
		idleFor(400);
		assertEquals(stopped, offset(back));

		assertEquals(1, players.size());
		// the music plays at the stream's volume
		assertEquals(9f / 15, shadowOf(players.get(0)).getLeftVolume(), 0.001f);
	}

	@Test
	public void musicStaysOffWhenTheSavedSettingSaysSo() {
		recordMusic();
		// Saved before start, so the menu creates no music player.
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("game_music", false).commit();
		start(PiggyJump.class, null);
		idle();
		assertTrue(players.isEmpty());
	}

	@Test
	public void firstStartAsksForTheSteeringOnce() {
		start(PiggyJump.class, null);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ControlDialog && dialog.isShowing());
		// Choosing touch stores control type "2" and marks the initial notice as seen, so a second
		// start must not show a new dialog.
		dialog.findViewById(ViewIds.touch).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("2", GamePrefs.getControlType(context(), PremiumState.getPackageName()));
		assertTrue(GamePrefs.isInitialNotice(context(), PremiumState.getPackageName()));

		start(PiggyJump.class, null);
		idle();
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void removeAdsOpensTheDialogForTheConnectionAndTheStore() {
		PiggyJump menu = start(PiggyJump.class, null);
		idle();
		Button ads = menu.findViewById(ViewIds.button_ads);
		ConnectivityManager connectivity = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();

		// With no active network, remove ads shows ConnectionDialog; with the network restored it
		// shows PremiumDialog, whose button opens the store page and closes itself.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ads.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectionDialog);
		ShadowDialog.getLatestDialog().dismiss();

		shadowOf(connectivity).setActiveNetworkInfo(online);
		ads.performClick();
		Dialog premium = ShadowDialog.getLatestDialog();
		assertTrue(premium instanceof PremiumDialog);
		premium.findViewById(ViewIds.premium).performClick();
		assertStorePage(shadowOf(menu).getNextStartedActivity());
		assertFalse(premium.isShowing());

		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		// Once some activity resolves a market intent, remove ads shows BuyDialog instead; its
		// back button starts nothing, and its remove button opens the store page.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), store);
		ads.performClick();
		Dialog buy = ShadowDialog.getLatestDialog();
		assertTrue(buy instanceof BuyDialog);
		buy.findViewById(ViewIds.back).performClick();
		assertFalse(buy.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
		ads.performClick();
		buy.findViewById(ViewIds.remove).performClick();
		assertStorePage(shadowOf(menu).getNextStartedActivity());
		// nothing here grants paid access
		assertEquals(View.VISIBLE, ads.getVisibility());
	}

	/**
	 * The store page must be a VIEW intent for the app's own market address.
	 */
	private static void assertStorePage(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.nornelio.piggyjump", intent.getDataString());
	}

	@Test
	public void optionsMenuOpensSettingsHelpAndAbout() throws Exception {
		PiggyJump menu = start(PiggyJump.class, null);
		idle();
		org.robolectric.fakes.RoboMenu options = new org.robolectric.fakes.RoboMenu(menu);
		menu.onCreateOptionsMenu(options);
		// The options menu has three items; settings opens SelectSettings with the current
		// scenario's ordinal under settingsSCENARIO.
		assertEquals(3, options.size());
		shadowOf(menu).clickMenuItem(ViewIds.menu_settings);
		Intent settings = shadowOf(menu).getNextStartedActivity();
		assertEquals(SelectSettings.class.getName(), settings.getComponent().getClassName());
		assertEquals(MenuActivity.currentScreen.getTypeOrdinal(), settings.getIntExtra("settingsSCENARIO", -1));

		shadowOf(menu).clickMenuItem(ViewIds.menu_help);
		assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
		shadowOf(menu).clickMenuItem(ViewIds.menu_about);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof AboutDialog);
		// The about dialog must show the version name from the package manager.
		String version = menu.getPackageManager().getPackageInfo(menu.getPackageName(), 0).versionName;
		assertNotNull(version);
		assertEquals(version, ((TextView) about.findViewById(ViewIds.version)).getText().toString());
	}

	/**
	 * Robolectric's showDialog prepares a dialog only when it creates it, so the preparation of a
	 * dialog shown again is called here as Android calls it.
	 */
	@Test
	public void everyMenuDialogTakesTheThemeOfTheScenarioWhenShownAgain() {
		PiggyJump menu = start(PiggyJump.class, null);
		idle();
		MenuActivity.currentScreen = Scenario.create(menu, ScenarioType.CITY, false);
		// Each id is shown once while CITY is the theme, then dismissed, so the dialog objects can
		// be prepared again below after the theme changes to SNOW.
		int[] ids = {1, 2, 3, 4, 6, 7, 8, 12};
		Dialog[] dialogs = new Dialog[ids.length];
		for (int i = 0; i < ids.length; i++) {
			menu.showDialog(ids[i]);
			dialogs[i] = ShadowDialog.getLatestDialog();
			menu.dismissDialog(ids[i]);
		}
		Scenario snow = Scenario.create(menu, ScenarioType.SNOW, false);
		MenuActivity.currentScreen = snow;
		for (int i = 0; i < ids.length; i++) {
			menu.onPrepareDialog(ids[i], dialogs[i]);
			// After preparation, the first button of each dialog must carry SNOW's button colour.
			assertEquals("dialog " + ids[i], snow.getButtonColor(), firstButton(dialogs[i].getWindow().getDecorView()).getCurrentTextColor());
		}
	}

	/**
	 * Searches depth first, in child order, and returns the first Button found, or null when the
	 * tree has none.
	 */
	private static Button firstButton(View view) {
		if (view instanceof Button) {
			return (Button) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				Button button = firstButton(((android.view.ViewGroup) view).getChildAt(i));
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}
}
