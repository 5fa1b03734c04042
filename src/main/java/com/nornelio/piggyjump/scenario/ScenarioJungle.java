/*
 * Configures the landscape jungle scenario, which has leaf particles and no meter, by assigning
 * the inherited Scenario fields in its constructor. Its background and two parallax layers sit in
 * a static cache that loadResources decodes once, on the first call with preload set. The
 * constructor calls loadResources before copying the cache into instance fields, so a construction
 * that comes before any preload leaves those fields null.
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

public class ScenarioJungle extends Scenario {

	private static Bitmap jungleBackground = null;
	private static Bitmap jungleParallaxBack = null;
	private static Bitmap jungleParallaxFront = null;
	private static Bitmap jungleSpareBitmap = null;
	
	/**
	 * Shared by all instances. Once it is true, later preload requests decode nothing.
	 */
	private static boolean jungleLoaded = false;
	
	public ScenarioJungle(Context context, ScenarioType scenarioType, boolean preload) {
		// Must precede the assignments below, which read the static bitmaps.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.LANDSCAPE;
		pattern = ScenarioPattern.RIGHT_INFINITE;
		type = scenarioType;
		platformType = PlatformType.TRUNK;
		particleType = ParticleType.LEAF;
		meterType = null;
		background = jungleBackground;
		layer2 = jungleParallaxBack;
		layer1 = jungleParallaxFront;
		layer3 = jungleSpareBitmap;
		actionBarResId = Drawable.actionbar_jungle;
		step = 90;
		stepY = 350;
		dialogResId = Drawable.dialog_jungle;
		buttonResId = Drawable.button_jungle;
		settingsResId = LayoutIds.settings_jungle;
		buttonColor = context.getResources().getColor(ColorIds.jungle_button);
		textColor = context.getResources().getColor(ColorIds.jungle_text);
		// Highlight and accent both reuse the button color, so all three change together.
		highlightColor = buttonColor;
		accentColor = buttonColor;
		titleResId = StatusIds.scenario_jungle_title;
		descriptionResId = StatusIds.scenario_jungle_description;
		instructionsResId = Drawable.instructions_jungle;
		unlockKey = "";
		scoreKey = "score.jungle";
		Logger.debug("[ScenarioJungle]", "new scenario jungle");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !jungleLoaded) {
			Logger.info("[ScenarioJungle]", "loadResources start");
			// Set before decoding, so a failure partway is not retried. The bitmaps decoded before
			// the error stay set, and the rest stay null.
			jungleLoaded = true;
			try {
				jungleBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_jungle);
				jungleParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_jungle);
				jungleParallaxFront = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_front_jungle);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioJungle]", "exception / out of memory");
			}
			Logger.info("[ScenarioJungle]", "loadResources end");
		}
	}
}
