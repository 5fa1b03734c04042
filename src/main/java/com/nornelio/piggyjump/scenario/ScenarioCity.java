/*
 * Configures the landscape city scenario, which uses an energy meter, by assigning the inherited
 * Scenario fields in its constructor. Its bitmaps live in a static cache that loadResources fills
 * once, on the first call with preload set. That call decodes the background and both parallax
 * layers and reuses the back layer as the portrait layer. The constructor calls loadResources
 * before copying the cache into instance fields, so a first construction without preload leaves
 * those fields null.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nornelio.piggyjump.ColorIds;
import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

public class ScenarioCity extends Scenario {

	private static Bitmap cityBackground = null;
	private static Bitmap cityParallaxBack = null;
	private static Bitmap cityParallaxFront = null;
	private static Bitmap cityPortraitParallaxBack = null;
	
	/**
	 * Shared by all instances. Once it is true, later preload requests skip decoding.
	 */
	private static boolean cityLoaded = false;
	
	public ScenarioCity(Context context, ScenarioType scenarioType, boolean preload) {
		// Runs first so the field copies below see freshly decoded bitmaps.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.LANDSCAPE;
		pattern = ScenarioPattern.RIGHT_INFINITE;
		type = scenarioType;
		platformType = PlatformType.STREET;
		particleType = null;
		meterType = MeterType.ENERGY;
		background = cityBackground;
		layer2 = cityParallaxBack;
		layer1 = cityParallaxFront;
		// After loading, this is the same bitmap object as layer2, not a separate decode.
		layer3 = cityPortraitParallaxBack;
		actionBarResId = Drawable.actionbar_city;
		step = 90;
		stepY = 350;
		dialogResId = Drawable.dialog_city;
		buttonResId = Drawable.button_city;
		settingsResId = LayoutIds.settings_city;
		buttonColor = context.getResources().getColor(ColorIds.city_button);
		textColor = context.getResources().getColor(ColorIds.city_text);
		highlightColor = textColor;
		accentColor = textColor;
		titleResId = StatusIds.scenario_city_title;
		descriptionResId = StatusIds.scenario_city_description;
		instructionsResId = Drawable.instructions_city;
		unlockKey = "unlock.city";
		scoreKey = "score.city";
		Logger.debug("[ScenarioCity]", "new scenario city");
	}
	
	public static void loadResources(Context context, boolean preload) {
		if(preload && !cityLoaded) {
			Logger.info("[ScenarioCity]", "loadResources start");
			// Set before the decodes. An OutOfMemoryError partway through keeps the bitmaps
			// decoded so far, leaves the later ones null, and is never retried.
			cityLoaded = true;
			try {
				cityBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_city);
				cityParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_city);
				cityParallaxFront = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_front_city);
				cityPortraitParallaxBack = cityParallaxBack;
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioCity]", "exception / out of memory");
			}
			Logger.info("[ScenarioCity]", "loadResources end");
		}
	}
}
