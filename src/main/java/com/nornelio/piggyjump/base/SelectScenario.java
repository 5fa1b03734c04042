/*
 * Runs the scenario picker: a FlingGallery fed by ScenarioGalleryAdapter, the best score and coins
 * views, a themed background and one parallax preview layer. onCreate stores the display metrics
 * in static fields, reads the unlock-all preference and builds the views. onResume shows the
 * widgets again, themes them from currentScreen, may show the rate dialog, starts a LevelLoadTask
 * and refreshes the gallery. Ten presses of the search key toggle the unlock-all preference.
 * Dialog 5 is an UnlockDialog, built in onCreateDialog and filled in onPrepareDialog, and each of
 * those steps happens only when currentScreen is set.
 */
package com.nornelio.piggyjump.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.dialog.UnlockDialog;
import com.nornelio.piggyjump.common.LevelLoadTask;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.MenuActivity;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.views.FlingGallery;
import com.nornelio.piggyjump.views.ParallaxView;

public class SelectScenario extends MenuActivity {

	/**
	 * These are static, so they hold the metrics from the most recent onCreate and can be read
	 * without an instance. density stays 1.0 until the first onCreate.
	 */
	public static DisplayMetrics displayMetrics = new DisplayMetrics();
	public static float density = 1.0f;

	/**
	 * Mirrors the unlock-all preference. It is loaded in onCreate and flipped in onKeyDown each
	 * time that preference is written. easterEggTaps counts search presses for this instance and
	 * goes back to 0 after every tenth press.
	 */
	static boolean easterEggUnlocked = false;
	private int easterEggTaps = 0;

	int coinTaps = 0;
	private boolean feedbackShown = false;
	ScenarioGalleryAdapter galleryAdapter = null;
	private ImageView backgroundImage = null;
	private ParallaxView parallaxBack = null;
	private FlingGallery gallery = null;
	private TextView scoreText = null;
	private ImageView coinsImage = null;
	private LinearLayout coinsSection = null;

	private void initViews() {
		this.backgroundImage = (ImageView) findViewById(ViewIds.background);
		this.parallaxBack = (ParallaxView) findViewById(ViewIds.parallax_back);
		this.gallery = (FlingGallery) findViewById(ViewIds.gallery);
		// The score view goes into the inherited bestScoreView and the coins text into coinsView.
		// Those are the fields that onPause and onResume hide and show.
		this.bestScoreView = (TextView) findViewById(ViewIds.score);
		this.coinsImage = (ImageView) findViewById(ViewIds.coins_image);
		this.coinsView = (TextView) findViewById(ViewIds.coins);
	
		this.galleryAdapter = new ScenarioGalleryAdapter(this, this);
		this.gallery.setAdapter(this.galleryAdapter);

		// The gallery starts on index 1, its second item.
		this.gallery.setSelection(1);
		this.gallery.setOnItemClickListener(new ScenarioItemClickListener(this));
		this.gallery.setOnItemSelectedListener(new ScenarioSelectionListener(this));
		this.gallery.setOnFocusChangeListener(new ScenarioFocusListener(this));
	
		this.coinsSection = (LinearLayout) findViewById(ViewIds.coins_section);
		this.coinsSection.setOnClickListener(new EasterEggClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.scenario);
		Logger.info("[SelectScenario]", "onCreate");

		// get the current display metrics for runtime changes
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		density = displayMetrics.density;

		// check for easter egg
		SelectScenario.easterEggUnlocked = android.prefs.GamePrefs.isUnlockAll(this, PremiumState.getPackageName());
		dialogShown = true; // disables music pause

		// create views
		initViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// if not yet initialized use base method
		if (currentScreen == null) {
			dialog = super.onCreateDialog(id);
		} else {
			switch (id) {
			// Unlock dialog, themed by the scenario. onPrepareDialog fills in its text.
			case 5: {
				// unlock dialog
				UnlockDialog unlockDialog = new UnlockDialog(this, currentScreen.getDialogResId(),
						currentScreen.getButtonResId(), currentScreen.getButtonColor(),
						currentScreen.getTextColor());

				dialog = unlockDialog;
				// In UnlockDialog the back button fires the positive listener and the unlock
				// button fires the negative one. So cancelling is wired to positive and confirming
				// to negative.
				unlockDialog.setPositiveListener(new UnlockCancelListener(SelectScenario.this));

				unlockDialog.setNegativeListener(new UnlockConfirmListener(SelectScenario.this));
				break;
			}
			default: {
				dialog = super.onCreateDialog(id);
			}
			}
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.galleryAdapter = null;
		this.backgroundImage = null;
		this.parallaxBack = null;
		this.gallery = null;
		this.scoreText = null;
		this.coinsImage = null;
		this.coinsSection = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// BACK sets dialogShown so that onPause leaves the music running, then falls through to
		// the base handling, as every key except SEARCH does. SEARCH is consumed here and returns
		// true.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogShown = true;
			// fall through
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		case KeyEvent.KEYCODE_SEARCH: {
			// Example: presses 1 to 9 only add to the count. On the tenth press, with
			// easterEggUnlocked false, unlock-all is written as true and the unlock toast shows;
			// then the flag flips to true and the count resets to 0. The next ten presses take the
			// else branch and lock all levels again.
			easterEggTaps++;

			// easter egg - unlocks level
			if (easterEggTaps >= 10) {
				if (SelectScenario.easterEggUnlocked == false) {
					// unlock all levels and warn the user
					android.prefs.GamePrefs.setUnlockAll(this, PremiumState.getPackageName(), true);
					Toast.makeText(this, StatusIds.easter_egg_unlock,
							Toast.LENGTH_LONG).show();
					Logger.warn("[SelectScenario]", "easter egg: unlock all levels");
					android.analytics.Analytics.sendEvent(this.appTracker, "EasterEggs", "UNLOCK",
							"/EasterEgg/Unlock");

					if (galleryAdapter != null) {
						// Tells the gallery its data changed, so its items are rebuilt after the
						// preference write.
						galleryAdapter.notifyDataSetChanged();
					}
				} else {
					// undo easter egg
					android.prefs.GamePrefs.setUnlockAll(this, PremiumState.getPackageName(), false);
					Toast.makeText(this, StatusIds.easter_egg_lock,
							Toast.LENGTH_LONG).show();
					Logger.warn("[SelectScenario]", "easter egg: lock all levels");
					android.analytics.Analytics.sendEvent(this.appTracker, "EasterEggs", "LOCK",
							"/EasterEgg/Unlock");

					if (this.galleryAdapter != null) {
						this.galleryAdapter.notifyDataSetChanged();
					}
				}
				android.analytics.Analytics.sendScreen(this.appTracker, "/EasterEgg/Unlock");

				// The flag is flipped after either branch, so it matches the value just written to
				// the preference.
				SelectScenario.easterEggUnlocked = (SelectScenario.easterEggUnlocked == false);
				easterEggTaps = 0;
			}
			break;
		}
		}

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.info("[SelectScenario]", "onPause");

		// dialogShown is true from onCreate until onResume and again after BACK, and in those
		// cases the music keeps playing.
		if (this.dialogShown == false) {
			MusicPlayer.pause();
		}

		if (hideAdOnPause) {
			if (this.gallery != null) {
				this.gallery.setVisibility(View.INVISIBLE);
			}

			if (this.scoreText != null) {
				this.scoreText.setVisibility(View.INVISIBLE);
			}
			if (this.bestScoreView != null) {
				this.bestScoreView.setVisibility(View.INVISIBLE);
			}

			if (this.coinsView != null) {
				this.coinsView.setVisibility(View.INVISIBLE);
			}
			if (this.coinsImage != null) {
				this.coinsImage.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs on every showDialog call, even when onCreateDialog returned a cached dialog, so the
		// text follows the scenario that is current at that moment. It passes the scenario title
		// resource and 20 as the coins value.
		if (currentScreen != null) {
			switch (id) {
			case 5: {
				// show the unlock message for the selected level
				((UnlockDialog) dialog).showUnlockMessage(this,
						currentScreen.getTitleResId(), 20);
				break;
			}
			}
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		android.analytics.Analytics.sendScreen(this.appTracker, "/SelectScenario");
		android.analytics.Analytics.sendScreen(this.globalTracker, "PiggyJump/SelectScenario");
		Logger.info("[SelectScenario]", "onResume");

		this.dialogShown = false; // enables music pause
		MusicPlayer.play(this);

		if (this.gallery != null) {
			this.gallery.setVisibility(View.VISIBLE);
		}
		if (this.scoreText != null) {
			this.scoreText.setVisibility(View.VISIBLE);
		}
		if (this.bestScoreView != null) {
			this.bestScoreView.setVisibility(View.VISIBLE);
		}
		if (this.coinsView != null) {
			this.coinsView.setVisibility(View.VISIBLE);
		}
		if (this.coinsImage != null) {
			this.coinsImage.setVisibility(View.VISIBLE);
		}

		// set preview layer bitmap
		if (this.parallaxBack != null && currentScreen != null) {
			// set theme background image
			this.backgroundImage.setImageBitmap(currentScreen.getBackground(this));

			// default: use preview layer
			if (currentScreen.getPreview() != null) {
				this.parallaxBack.setBitmap(currentScreen.getPreview());
			}
			// else try layer image
			else if (currentScreen.getLayer2() != null) {
				this.parallaxBack.setBitmap(currentScreen.getLayer2());
			}
			// else disable layer
			else {
				this.parallaxBack.setBitmap(null);
			}
		}

		// optional show ratings dialog periodically
		if (android.network.NetworkState.isConnected(this)
				&& android.prefs.GamePrefs.isRemindToRate(this, PremiumState.getPackageName())) {
			// Without a market app, the reminder is switched off in the preferences and an
			// analytics event is logged. After that the outer check fails on later resumes.
			if (android.device.DeviceInfo.hasMarketApp(this)) {
				// show feedback dialog once every 3 starups
				int count = android.prefs.GamePrefs.getStartCount(this, PremiumState.getPackageName());
				// Counts 3, 6, 9, and so on show dialog 8, while 0 never does. feedbackShown
				// limits it to once per activity instance. The dialog takes the theme, so it waits
				// for the current screen.
				if (this.feedbackShown == false && count > 0 && count % 3 == 0 && currentScreen != null) {
					showDialog(8);
					this.feedbackShown = true; // show only once
				}
			} else {
				// otherwise disable the reminder
				android.prefs.GamePrefs.setRemindToRate(this, PremiumState.getPackageName(), false);
				android.analytics.Analytics.sendEvent(this.appTracker, "Dialog", "YES",
						"/Dialog/Feedback/Enjoy", 100L);
			}
		}

		// update level in separate thread
		final LevelLoadTask task = new LevelLoadTask(this);
		task.execute();

		// refresh view
		if (gallery != null) {
			gallery.invalidate();
		}
		if (this.galleryAdapter != null) {
			this.galleryAdapter.notifyDataSetChanged();
		}
	}
}
