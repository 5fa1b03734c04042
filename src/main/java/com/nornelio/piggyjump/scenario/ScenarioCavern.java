/*
 * Configures one portrait scenario by setting the inherited Scenario fields in its constructor,
 * taking its bitmaps from a static cache shared by every instance. The constructor first calls
 * loadResources, which decodes the back parallax layer on the first preload request, and then
 * copies the cached bitmaps into instance fields. The full and portrait backgrounds are decoded
 * lazily by getBackground and getForeground, which decode again when the cached copy has been
 * recycled.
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

public class ScenarioCavern extends Scenario {

	/**
	 * Static, so decoded bitmaps outlive any single instance. A null entry means the bitmap has
	 * not been decoded yet or decoding failed.
	 */
	private static Bitmap cavernBackground = null;
	private static Bitmap cavernPortraitBackground = null;
	private static Bitmap cavernParallaxBack = null;
	private static Bitmap cavernParallaxFront = null;
	private static Bitmap cavernPortraitParallaxFront = null;
	
	private static boolean cavernLoaded = false;
	
	public ScenarioCavern(Context context, ScenarioType scenarioType, boolean preload) {
		// Must run before the copies below; otherwise layer2 would take cavernParallaxBack before
		// it is decoded.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.PORTRAIT;
		pattern = ScenarioPattern.DOWN_MOVING;
		type = scenarioType;
		platformType = PlatformType.DIRT;
		particleType = null;
		meterType = null;
		// Copies the static field as it is at construction time. If getBackground has not run yet,
		// this is null, and a later decode does not update it.
		background = cavernBackground;
		layer2 = cavernParallaxBack;
		layer1 = cavernParallaxFront;
		layer3 = cavernPortraitParallaxFront;
		actionBarResId = Drawable.actionbar_cavern;
		step = 60;
		stepY = 350;
		dialogResId = Drawable.dialog_cavern;
		buttonResId = Drawable.button_cavern;
		settingsResId = LayoutIds.settings_cavern;
		buttonColor = context.getResources().getColor(ColorIds.cavern_button);
		textColor = context.getResources().getColor(ColorIds.cavern_text);
		highlightColor = buttonColor;
		accentColor = buttonColor;
		titleResId = StatusIds.scenario_cavern_title;
		descriptionResId = StatusIds.scenario_cavern_description;
		instructionsResId = Drawable.instructions_cavern;
		unlockKey = "unlock.cavern";
		scoreKey = "score.cave";
		Logger.debug("[ScenarioCavern]", "new scenario cavern");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !cavernLoaded) {
			Logger.info("[ScenarioCavern]", "loadResources start");
			// Set before decoding, so a failed decode is not retried by later calls. With preload
			// false nothing loads and the flag stays false, so a later preloading construction
			// still decodes.
			cavernLoaded = true;
			try {
				cavernParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_cavern);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioCavern]", "exception / out of memory");
			}
			Logger.info("[ScenarioCavern]", "loadResources end");
		}
	}
	
	@Override
	public Bitmap getBackground(Context context) {
		// A recycled bitmap can no longer be drawn, so it is dropped here and decoded again below.
		if(cavernBackground != null && cavernBackground.isRecycled()) {
			cavernBackground = null;
		}
		if(cavernBackground == null) {
			try {
				cavernBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_cavern);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioCavern]", "exception / out of memory");
			}
		}
		return cavernBackground;
	}

	@Override
	public Bitmap getForeground(Context context) {
		if(cavernPortraitBackground != null && cavernPortraitBackground.isRecycled()) {
			cavernPortraitBackground = null;
		}
		if(cavernPortraitBackground == null) {
			try {
				cavernPortraitBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_cavern_portrait);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioCavern]", "exception / out of memory");
			}
		}
		return cavernPortraitBackground;
	}	
}
