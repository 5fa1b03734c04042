/*
 * Configures the landscape water scenario, which has no particles and no meter, by assigning the
 * inherited Scenario fields in its constructor. A static cache shared by all instances holds the
 * background and parallax bitmaps. loadResources decodes them once, on the first call with preload
 * set, and reuses the back layer for the portrait layer. The constructor calls loadResources
 * before copying the cache, so without a prior preload the copied fields are null.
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

public class ScenarioWater extends Scenario {

	private static Bitmap waterBackground = null;
	private static Bitmap waterParallaxBack = null;
	private static Bitmap waterParallaxFront = null;
	private static Bitmap waterPortraitParallaxBack = null;
	
	/**
	 * Shared by all instances. Once it is true, later preload requests skip decoding.
	 */
	private static boolean waterLoaded = false;
	
	public ScenarioWater(Context context, ScenarioType scenarioType, boolean preload) {
		// Must come first so the field copies below see the decoded bitmaps.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.LANDSCAPE;
		pattern = ScenarioPattern.RIGHT_MOVING;
		type = scenarioType;
		platformType = PlatformType.SAND;
		particleType = null;
		meterType = null;
		background = waterBackground;
		layer2 = waterParallaxBack;
		layer1 = waterParallaxFront;
		// After loading, this is the same object as layer2, not a separate decode.
		layer3 = waterPortraitParallaxBack;
		actionBarResId = Drawable.actionbar_water;
		step = 90;
		stepY = 350;
		dialogResId = Drawable.dialog_water;
		buttonResId = Drawable.button_water;
		settingsResId = LayoutIds.settings_water;
		buttonColor = context.getResources().getColor(ColorIds.water_button);
		textColor = context.getResources().getColor(ColorIds.water_text);
		highlightColor = textColor;
		accentColor = textColor;
		titleResId = StatusIds.scenario_water_title;
		descriptionResId = StatusIds.scenario_water_description;
		instructionsResId = Drawable.instructions_water;
		unlockKey = "unlock.water";
		scoreKey = "score.water";
		Logger.debug("[ScenarioWater]", "new scenario water");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !waterLoaded) {
			Logger.info("[ScenarioWater]", "loadResources start");
			// Set before the decodes. A partial OutOfMemoryError keeps the bitmaps already
			// decoded, leaves the rest null, and is never retried.
			waterLoaded = true;
			try {
				waterBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_water);
				waterParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_water);
				waterParallaxFront = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_front_water);
				waterPortraitParallaxBack = waterParallaxBack;
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioWater]", "exception / out of memory");
			}
			Logger.info("[ScenarioWater]", "loadResources end");
		}
	}
}
