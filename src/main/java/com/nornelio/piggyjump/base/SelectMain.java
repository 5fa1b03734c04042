/*
 * Runs the title menu. It finds the logo, the background, two parallax layers and the play and buy
 * buttons, themes them from the inherited currentScreen, and moves the layers with two runnables
 * posted on one shared Handler. onCreate builds the views and starts a LevelLoadTask. onResume
 * shows the widgets, applies the theme when currentScreen is set, posts both runnables and hides
 * the buy button for paid users. onPause removes the runnables and may hide the widgets. The
 * inherited dialogShown flag decides whether onPause pauses the music: it is true from onCreate
 * until the first onResume, then false.
 */
package com.nornelio.piggyjump.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.common.LevelLoadTask;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.MenuActivity;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.views.ParallaxView;

public class SelectMain extends MenuActivity {

	/**
	 * Shared by both parallax runnables. onResume posts them here and onPause removes any pending
	 * posts of them, so they are queued only between those two calls.
	 */
	Handler handler = new Handler();
	ParallaxView backParallax = null;
	ParallaxView frontParallax = null;
	/**
	 * Set in onResume when either parallax view is given a bitmap, and cleared again in onPause.
	 */
	private boolean bitmapSet = false;
	private ImageView backgroundImage = null;
	private ImageView logoImage = null;
	private Button playButton = null;
	private Button adsButton = null;
	/**
	 * Each runnable is built once per activity and gets this activity. The same instances are
	 * posted and removed, and that matters because removeCallbacks matches runnables by reference.
	 */
	private Runnable frontParallaxRunnable = new SelectMainRefreshTask(this);
	private Runnable backParallaxRunnable = new SelectMainUpdateTask(this);

	private void initViews() {
		this.logoImage = (ImageView) findViewById(ViewIds.logo);
		this.backgroundImage = (ImageView) findViewById(ViewIds.background);
		this.backParallax = (ParallaxView) findViewById(ViewIds.parallax_back);
		this.frontParallax = (ParallaxView) findViewById(ViewIds.parallax_front);
		this.playButton = (Button) findViewById(ViewIds.button_play);
		this.playButton.setOnClickListener(new PlayButtonListener(this));
		this.adsButton = (Button) findViewById(ViewIds.button_ads);
		this.adsButton.setOnClickListener(new BuyButtonListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.main);
		Logger.info("[SelectMain]", "onCreate");

		// notify user for new content
		android.update.UpdateNotice.check(this, PremiumState.getPackageName(), "http://www.studio.example/android/piggyjump/update.php", false);
		// Set before the views exist, so a pause before the first onResume leaves the music
		// playing. onResume clears it.
		dialogShown = true; // disables music pause

		// Create views
		initViews();

		// Load level in separate thread
		final LevelLoadTask task = new LevelLoadTask(this);
		// The theme scenario (currentScreen) is chosen as the task starts, so onResume can theme
		// the menu; the levels load asynchronously.
		task.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info("[SelectMain]", "onDestroy");

		// References are dropped only after the base cleanup. onDestroy is the last lifecycle
		// call, so the handlers below do not run on these nulls again.
		this.handler = null;
		this.frontParallaxRunnable = null;
		this.backParallaxRunnable = null;
		this.frontParallax = null;
		this.backParallax = null;
		this.playButton = null;
		this.adsButton = null;
		this.backgroundImage = null;
		this.logoImage = null;
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (!this.dialogShown) {
			MusicPlayer.pause();
		}
		// the parallax layers stop moving
		this.handler.removeCallbacks(this.frontParallaxRunnable);
		this.handler.removeCallbacks(this.backParallaxRunnable);

		// Cleared here so that a resume with no currentScreen leaves it false.
		this.bitmapSet = false;
		// When the inherited hideAdOnPause flag is set, the logo and both buttons are hidden while
		// paused. onResume makes them visible again.
		if (hideAdOnPause) {
			if (this.logoImage != null) {
				this.logoImage.setVisibility(View.INVISIBLE);
			}
			if (this.playButton != null) {
				this.playButton.setVisibility(View.INVISIBLE);
			}
			if (this.adsButton != null) {
				this.adsButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		android.analytics.Analytics.sendScreen(this.appTracker, "/SelectMain");
		android.analytics.Analytics.sendScreen(this.globalTracker, "PiggyJump/SelectMain");
		dialogShown = false; // enables music pause
		MusicPlayer.play(this);

		if (this.logoImage != null) {
			this.logoImage.setVisibility(View.VISIBLE);
		}
		if (this.playButton != null) {
			this.playButton.setVisibility(View.VISIBLE);
		}
		if (this.adsButton != null) {
			this.adsButton.setVisibility(View.VISIBLE);
		}

		// set theme level images if currentscreen initialized
		if (currentScreen != null) {
			if (this.backgroundImage != null) {
				this.backgroundImage.setImageBitmap(currentScreen.getBackground(this));
			}
			if (this.playButton != null) {
				this.playButton.setBackgroundResource(currentScreen.getButtonResId());
				this.playButton.setTextColor(currentScreen.getButtonColor());
			}
			if (this.adsButton != null) {
				this.adsButton.setBackgroundResource(currentScreen.getButtonResId());
				this.adsButton.setTextColor(currentScreen.getButtonColor());
			}

			if (this.backParallax != null) {
				this.bitmapSet = true;
				// A scenario without layer2 still calls setBitmap, with null, rather than skipping
				// the call. This way the bitmap from an earlier scenario is not simply left in
				// place.
				if (currentScreen.getLayer2() != null) {
					this.backParallax.setBitmap(currentScreen.getLayer2());
				} else {
					this.backParallax.setBitmap(null);
				}
			}
			if (this.frontParallax != null) {
				this.bitmapSet = true;
				// the front layer shows layer1, or nothing when the screen has none
				frontParallax.setBitmap(currentScreen.getLayer1());
			}
		}
		// the parallax layers move while the menu shows
		this.handler.post(this.frontParallaxRunnable);
		this.handler.post(this.backParallaxRunnable);

		// set the stored flag if it is not set yet
		if (!android.prefs.GamePrefs.isInitialNotice(this, PremiumState.getPackageName())) {
			android.prefs.GamePrefs.setInitialNotice(this, PremiumState.getPackageName(), true);
		}

		/**
		 * if ad disabled
		 */
		if (PremiumState.hasPaidAccess(this)) {
			this.adsButton.setVisibility(View.GONE);
		} else {
			this.adsButton.setVisibility(View.VISIBLE);
		}
	}
}
