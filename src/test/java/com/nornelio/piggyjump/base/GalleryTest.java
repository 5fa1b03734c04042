/*
 * Drives the level gallery as a player would. Each test seeds the game database or GamePrefs,
 * opens the gallery through the main menu's Play button (or alone, as in a restored process), and
 * then reads the cards, the coin counter, dialogs and toasts. Card helpers ask the adapter for a
 * fresh view per position and tap through the AdapterView's item click. registerStore and
 * removeStore make the rating flow's store intent resolvable or not. The fixture resets the game's
 * static state before each test, which is why tests can set statics such as easterEggUnlocked or
 * currentScreen between steps.
 */
package com.nornelio.piggyjump.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.prefs.GamePrefs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.piggyjump.AppFixture;
import com.nornelio.piggyjump.PiggyJump;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.common.MenuActivity;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.dialog.EnjoyDialog;
import com.nornelio.piggyjump.dialog.RateDialog;
import com.nornelio.piggyjump.dialog.UnlockDialog;
import com.nornelio.piggyjump.scenario.ScenarioType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppFixture {

	/**
	 * The package name keys every GamePrefs entry these tests write and read, and it is the id the
	 * store intent must carry.
	 */
	private final String name = PremiumState.getPackageName();

	/** The main menu's Play opens the gallery. */
	private ActivityController<SelectScenario> openGallery() {
		PiggyJump menu = start(PiggyJump.class, null);
		idle();
		menu.findViewById(ViewIds.button_play).performClick();
		// Under Robolectric the click only records the intent, so the gallery is built from that
		// recorded intent with the extras the menu put on it.
		ActivityController<SelectScenario> gallery = launch(SelectScenario.class, shadowOf(menu).getNextStartedActivity());
		idle();
		return gallery;
	}

	private static boolean locked(SelectScenario gallery, int position) {
		AdapterView<?> cards = gallery.findViewById(ViewIds.gallery);
		// A null convertView makes the adapter inflate a new card, so the check reads what getView
		// sets for that position, whatever is on screen.
		View card = gallery.galleryAdapter.getView(position, null, cards);
		View overlay = card.findViewById(ViewIds.locked_background);
		if (overlay.getVisibility() != View.VISIBLE) {
			return false;
		}
		// the overlay covers the whole card, as the gallery measures it
		card.measure(View.MeasureSpec.makeMeasureSpec(cards.getWidth(), View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(cards.getHeight(), View.MeasureSpec.AT_MOST));
		// The size floor keeps a zero-size measure from passing the equality checks below
		// trivially.
		assertTrue(card.getMeasuredWidth() > 100 && card.getMeasuredHeight() > 100);
		assertEquals(card.getMeasuredWidth(), overlay.getMeasuredWidth());
		assertEquals(card.getMeasuredHeight(), overlay.getMeasuredHeight());
		// Every locked card is expected to show a price of 20.
		assertEquals("20", ((TextView) card.findViewById(ViewIds.locked_value)).getText().toString());
		return true;
	}

	/** The dialog showing asks to unlock the given level for 20 coins. */
	private static Dialog unlockAsked(SelectScenario gallery, int title) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof UnlockDialog && dialog.isShowing());
		// The message is built from three message resources and the level's title, joined by
		// single spaces, with the price 20 before the last part.
		assertEquals(gallery.getText(StatusIds.unlock_message1) + " " + gallery.getText(title) + " "
				+ gallery.getText(StatusIds.unlock_message2) + " 20 " + gallery.getText(StatusIds.unlock_message3),
				((TextView) dialog.findViewById(ViewIds.message)).getText().toString());
		return dialog;
	}

	private static String coins(SelectScenario gallery) {
		return ((TextView) gallery.findViewById(ViewIds.coins)).getText().toString();
	}

	private static void tap(SelectScenario gallery, int position) {
		AdapterView<?> cards = gallery.findViewById(ViewIds.gallery);
		// A null view is passed, and the position doubles as the id, so the listener must work
		// from the position alone.
		cards.performItemClick(null, position, position);
	}

	/**
	 * Gives the package manager one activity for a VIEW intent of the store scheme, so the rating
	 * flow has somewhere to open.
	 */
	private void registerStore() {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), store);
	}

	private void removeStore() {
		// Removes that entry by its package, so the same intent no longer resolves.
		shadowOf(context().getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy")), "com.android.vending");
	}

	@Test
	public void galleryShowsNineCardsTheirLocksTheCoinsAndTheSelectedScenario() {
		// Level 0's record is the coin balance, so this gives 35 coins; SPACE is unlocked and SKY
		// gets a best score of 120.
		GameDatabase.addRecord(context(), 0, 35);
		GameDatabase.unlock(context(), ScenarioType.SPACE.ordinal());
		GameDatabase.createRecord(context(), ScenarioType.SKY.ordinal(), 120);
		SelectScenario gallery = openGallery().get();
		assertEquals(9, gallery.galleryAdapter.getCount());
		// Expected lock state per card position; the card that unlock made open must show as open.
		boolean[] expected = {false, false, false, true, false, true, true, true, true};
		for (int i = 0; i < 9; i++) {
			assertEquals("card " + i, expected[i], locked(gallery, i));
		}
		assertEquals("35", coins(gallery));

		AdapterView<?> cards = gallery.findViewById(ViewIds.gallery);
		// a locked card scrolled in on the view of an open card keeps its lock
		View reused = gallery.galleryAdapter.getView(3, gallery.galleryAdapter.getView(0, null, cards), cards);
		assertEquals(View.VISIBLE, reused.findViewById(ViewIds.locked_background).getVisibility());
		// Calls the selection listener directly, as the gallery would when SKY's card is selected.
		cards.getOnItemSelectedListener().onItemSelected(cards, null, ScenarioType.SKY.ordinal(), ScenarioType.SKY.ordinal());
		TextView score = gallery.findViewById(ViewIds.score);
		assertEquals(MenuActivity.currentScreen.getTextColor(), score.getCurrentTextColor());
		assertTrue(score.getText().toString().startsWith(gallery.getText(StatusIds.scenario_sky_description).toString()));
		// The score line is the SKY description, then the best record, 120 from createRecord.
		assertTrue(score.getText().toString().endsWith(": 120"));
	}

	@Test
	public void tappingAnOpenCardStartsItsGameInItsOrientation() {
		SelectScenario gallery = openGallery().get();
		// JUNGLE starts the landscape game and KIDS the portrait one; with no record stored,
		// JUNGLE's intent asks for the tutorial and carries a score of 0.
		tap(gallery, ScenarioType.JUNGLE.ordinal());
		Intent game = shadowOf(gallery).getNextStartedActivity();
		assertEquals(PlayLandscape.class.getName(), game.getComponent().getClassName());
		assertTrue(game.getBooleanExtra("tutorial", false));
		assertEquals(0, game.getIntExtra("score", -1));
		assertEquals(ScenarioType.JUNGLE.ordinal(), game.getIntExtra("scenario", -1));
		tap(gallery, ScenarioType.KIDS.ordinal());
		assertEquals(PlayPortrait.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aLockedCardUnlocksFor20CoinsAndOnlyWithThem() {
		// 25 coins: one 20-coin unlock leaves 5, too few for a second level.
		GameDatabase.addRecord(context(), 0, 25);
		SelectScenario gallery = openGallery().get();
		int city = ScenarioType.CITY.ordinal();
		tap(gallery, city);
		Dialog dialog = unlockAsked(gallery, StatusIds.scenario_city_title);
		// Back closes the dialog without charging coins or unlocking the card.
		dialog.findViewById(ViewIds.back).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(locked(gallery, city));
		assertEquals("25", coins(gallery));

		tap(gallery, city);
		ShadowDialog.getLatestDialog().findViewById(ViewIds.unlock).performClick();
		assertFalse(locked(gallery, city));
		// The level's state row now stores level_locked as 0.
		assertEquals(0, (int) GameDatabase.readLevelState(context(), city).getAsInteger("level_locked"));
		assertEquals("5", coins(gallery));
		// The counter and level 0's best record both read 5 (25 - 20), as coins live in that
		// record.
		assertEquals(5, GameDatabase.readBestRecord(context(), 0));

		int water = ScenarioType.WATER.ordinal();
		tap(gallery, water);
		unlockAsked(gallery, StatusIds.scenario_water_title).findViewById(ViewIds.unlock).performClick();
		// The second attempt fails: a toast joins the two not-enough-coins resources, and nothing
		// changes.
		assertEquals(gallery.getText(StatusIds.not_enough_coins1) + " " + gallery.getText(StatusIds.not_enough_coins2), ShadowToast.getTextOfLatestToast());
		assertTrue(locked(gallery, water));
		assertEquals("5", coins(gallery));
		// An empty level state means no row was ever written for WATER.
		assertTrue(GameDatabase.readLevelState(context(), water).size() == 0);
	}

	@Test
	public void tenSearchKeysUnlockEveryLevelUntilTenMore() {
		// Ten search-key presses in a row turn unlock-all on, and it is saved in GamePrefs.
		SelectScenario gallery = openGallery().get();
		for (int i = 0; i < 10; i++) {
			gallery.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		}
		assertEquals(gallery.getText(StatusIds.easter_egg_unlock), ShadowToast.getTextOfLatestToast());
		assertFalse(locked(gallery, 8));
		tap(gallery, 8);
		assertEquals(PlayLandscape.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

		// Clearing the static flag makes the second gallery depend only on the saved preference.
		SelectScenario.easterEggUnlocked = false;
		gallery = openGallery().get();
		assertTrue(GamePrefs.isUnlockAll(context(), name));
		assertFalse(locked(gallery, 8));
		for (int i = 0; i < 10; i++) {
			gallery.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		}
		// Ten more presses turn unlock-all off again, both in the preference and on the cards.
		assertEquals(gallery.getText(StatusIds.easter_egg_lock), ShadowToast.getTextOfLatestToast());
		assertFalse(GamePrefs.isUnlockAll(context(), name));
		assertTrue(locked(gallery, 8));
	}

	@Test
	public void fiveTapsOnTheCoinsGiveRewardsThenTakeThemBackNeverBelowZero() {
		SelectScenario gallery = openGallery().get();
		View section = gallery.findViewById(ViewIds.coins_section);
		// Each round of five taps moves the balance 0 → 10 → 60 → 160 → 660, that is +10, +50,
		// +100, +500, and level 0's record follows it.
		String[] shown = {"10", "60", "160", "660"};
		for (String coins : shown) {
			for (int i = 0; i < 5; i++) {
				section.performClick();
			}
			assertEquals(coins, coins(gallery));
			assertEquals(Integer.parseInt(coins), GameDatabase.readBestRecord(context(), 0));
		}
		// After the fourth reward, the latest toast ends with the greedy warning.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(gallery.getText(StatusIds.easter_egg_coins_greedy_warning).toString()));
		// 20 coins go on a level before the greedy take-back of 660
		tap(gallery, ScenarioType.CITY.ordinal());
		// Unlocking CITY spends 20 coins, leaving 640 before the take-back rounds.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.unlock).performClick();
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 5; i++) {
				section.performClick();
			}
			// The first take-back round empties the 640 to 0, and a second round leaves it at 0,
			// never negative.
			assertEquals("0", coins(gallery));
			assertEquals(0, GameDatabase.readBestRecord(context(), 0));
		}
		// 6 matches the six five-tap rounds made above: four rewards and two take-backs.
		assertEquals(6, GamePrefs.getCoinCount(context(), name));
	}

	@Test
	public void everyThirdStartTheGalleryAsksForARating() {
		registerStore();
		// With a stored start count of 3, opening the gallery shows the enjoy dialog; its yes
		// leads to the rate dialog, whose yes opens the store.
		GamePrefs.setStartCount(context(), name, 3);
		SelectScenario gallery = openGallery().get();
		Dialog enjoy = ShadowDialog.getLatestDialog();
		assertTrue(enjoy instanceof EnjoyDialog && enjoy.isShowing());
		enjoy.findViewById(ViewIds.yes).performClick();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate instanceof RateDialog && rate.isShowing());
		rate.findViewById(ViewIds.yes).performClick();
		Intent store = shadowOf(gallery).getNextStartedActivity();
		// The store intent names this app's own package as its id.
		assertEquals("market://details?id=" + name, store.getDataString());
		// Accepting the rating turns the reminder off for good.
		assertFalse(GamePrefs.isRemindToRate(context(), name));
	}

	@Test
	public void yesWithTheAppStoreGoneClosesTheRateDialog() {
		registerStore();
		GamePrefs.setStartCount(context(), name, 3);
		SelectScenario gallery = openGallery().get();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.yes).performClick();
		Dialog rate = ShadowDialog.getLatestDialog();
		removeStore();
		// With activity checking on, startActivity throws ActivityNotFoundException when nothing
		// resolves; the dialog must still close.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		rate.findViewById(ViewIds.yes).performClick();
		assertFalse(rate.isShowing());
		// Null means no activity start was recorded after the store was removed.
		assertNull(shadowOf(gallery).getNextStartedActivity());
		assertFalse(GamePrefs.isRemindToRate(context(), name));
	}

	/** The system brings the gallery back alone in a new process: no main menu has chosen the theme. */
	@Test
	public void theGalleryComesBackAloneInANewProcess() {
		registerStore();
		GamePrefs.setInitialNotice(context(), name, true);
		GamePrefs.setStartCount(context(), name, 3);
		// The gallery is launched directly, so the fixture's null currentScreen is still null when
		// it is created.
		ActivityController<SelectScenario> controller = launch(SelectScenario.class, new Intent(context(), SelectScenario.class));
		idle();
		// The level items still get their icons without the menu.
		assertTrue(MenuActivity.levelItems.get(0).getIcon() != null);
		// The first resume has no theme yet and shows no rating dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof EnjoyDialog);
		// the next resume has the theme and asks for the rating
		controller.pause().resume();
		SelectScenario gallery = controller.get();
		// The background view holds the very bitmap the current screen returns for this gallery.
		assertSame(MenuActivity.currentScreen.getBackground(gallery),
				((BitmapDrawable) ((ImageView) gallery.findViewById(ViewIds.background)).getDrawable()).getBitmap());
		assertTrue(ShadowDialog.getLatestDialog() instanceof EnjoyDialog);
	}

	@Test
	public void theRatingReminderRules() {
		registerStore();
		// The gallery is opened once per stored count; only count 6 brings a new enjoy dialog, so
		// this compares with the dialog shown before each opening, since the latest dialog
		// persists.
		for (int count : new int[] {0, 2, 4, 6}) {
			GamePrefs.setStartCount(context(), name, count);
			Dialog before = ShadowDialog.getLatestDialog();
			openGallery();
			Dialog after = ShadowDialog.getLatestDialog();
			assertEquals("count " + count, count == 6, after instanceof EnjoyDialog && after != before);
		}
		// No on the enjoy dialog turns the reminder off.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.no).performClick();
		assertFalse(GamePrefs.isRemindToRate(context(), name));

		// The reminder is turned back on, but with no store to open, merely opening the gallery
		// turns it off again.
		GamePrefs.setRemindToRate(context(), name, true);
		removeStore();
		openGallery();
		assertFalse(GamePrefs.isRemindToRate(context(), name));
	}

	@Test
	public void theGalleryRefreshesScoresAndCoinsWhenItComesBackFromAGame() {
		ActivityController<SelectScenario> controller = openGallery();
		SelectScenario gallery = controller.get();
		int jungle = ScenarioType.JUNGLE.ordinal();
		// The records change while the gallery is stopped, so the restart and resume path must
		// read them again.
		controller.pause().stop();
		GameDatabase.createRecord(context(), jungle, 300);
		GameDatabase.addRecord(context(), 0, 7);
		controller.restart().start().resume();
		idle();
		// The static level item for JUNGLE, the score line and the coin counter all show the new
		// values.
		assertEquals(300, MenuActivity.levelItems.get(jungle).getScore());
		assertEquals("7", coins(gallery));
		assertTrue(((TextView) gallery.findViewById(ViewIds.score)).getText().toString().endsWith(": 300"));
	}

	@Test
	public void theMenuThemeIsTheLastScenarioPlayedOrTheFirstCard() {
		// Theme 2 shows the last scenario played, here WATER, the only one with a record; theme 3
		// shows the first card, JUNGLE.
		android.preference.PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("display_theme", "2").commit();
		GameDatabase.createRecord(context(), ScenarioType.WATER.ordinal(), 50);
		start(PiggyJump.class, null);
		assertEquals(ScenarioType.WATER, MenuActivity.currentScreen.getType());

		// Clearing the static screen makes the second start choose its theme again.
		MenuActivity.currentScreen = null;
		android.preference.PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("display_theme", "3").commit();
		start(PiggyJump.class, null);
		assertEquals(ScenarioType.JUNGLE, MenuActivity.currentScreen.getType());
	}
}
