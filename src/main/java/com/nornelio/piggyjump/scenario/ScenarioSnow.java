/*
 * Configures the landscape snow scenario, which has snowflake particles and no meter, by assigning
 * the inherited Scenario fields in its constructor. A static cache shared by all instances holds
 * the background and parallax bitmaps. loadResources decodes them once, on the first call with
 * preload set, and points the portrait layer at the back layer. The constructor calls
 * loadResources before copying the cache, so without a prior preload the copied fields are null.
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

public class ScenarioSnow extends Scenario {

	private static Bitmap snowBackground = null;
	private static Bitmap snowParallaxBack = null;
	private static Bitmap snowParallaxFront = null;
	private static Bitmap snowPortraitParallaxBack = null;
	
	/**
	 * Shared by all instances. Once it is true, later preload requests skip decoding.
	 */
	private static boolean snowLoaded = false;
	
	public ScenarioSnow(Context context, ScenarioType scenarioType, boolean preload) {
		// Must come first so the field copies below see the decoded bitmaps.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.LANDSCAPE;
		pattern = ScenarioPattern.RIGHT_INFINITE;
		type = scenarioType;
		platformType = PlatformType.ICE;
		particleType = ParticleType.SNOWFLAKE;
		meterType = null;
		background = snowBackground;
		layer2 = snowParallaxBack;
		layer1 = snowParallaxFront;
		// After loading, this refers to the same bitmap as layer2.
		layer3 = snowPortraitParallaxBack;
		actionBarResId = Drawable.actionbar_snow;
		step = 90;
		stepY = 350;
		dialogResId = Drawable.dialog_snow;
		buttonResId = Drawable.button_snow;
		settingsResId = LayoutIds.settings_snow;
		buttonColor = context.getResources().getColor(ColorIds.snow_button);
		textColor = context.getResources().getColor(ColorIds.snow_text);
		highlightColor = buttonColor;
		// Highlight takes the button color while accent takes the text color.
		accentColor = textColor;
		titleResId = StatusIds.scenario_snow_title;
		descriptionResId = StatusIds.scenario_snow_description;
		instructionsResId = Drawable.instructions_snow;
		unlockKey = "unlock.snow";
		scoreKey = "score.snow";
		Logger.debug("[ScenarioSnow]", "new scenario snow");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !snowLoaded) {
			Logger.info("[ScenarioSnow]", "loadResources start");
			// Set before the decodes. A partial failure keeps the bitmaps already decoded, leaves
			// the rest null, and is never retried.
			snowLoaded = true;
			try {
				snowBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_snow);
				snowParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_snow);
				snowParallaxFront = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_front_snow);
				snowPortraitParallaxBack = snowParallaxBack;
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioSnow]", "exception / out of memory");
			}
			Logger.info("[ScenarioSnow]", "loadResources end");
		}
	}
}
