/*
 * Configures the landscape space scenario by assigning the inherited Scenario fields in its
 * constructor. It uses jetpack jumping, a fuel meter and star particles. A static cache shared by
 * all instances holds the background and two parallax layers, which loadResources decodes once, on
 * the first call with preload set. The constructor calls loadResources before copying the cache
 * into instance fields, so without a prior preload those fields are null.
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

public class ScenarioSpace extends Scenario {

	private static Bitmap spaceBackground = null;
	private static Bitmap spaceParallaxBack = null;
	private static Bitmap spaceParallaxFront = null;
	private static Bitmap spaceSpareBitmap = null;
	
	/**
	 * Shared by all instances. Once it is true, later preload requests decode nothing.
	 */
	private static boolean spaceLoaded = false;
	
	public ScenarioSpace(Context context, ScenarioType scenarioType, boolean preload) {
		// Runs before the field copies below, which read the static bitmaps.
		loadResources(context, preload);
		jumpMode = JumpMode.JETPACK;
		orientation = Orientation.LANDSCAPE;
		pattern = ScenarioPattern.RIGHT_CONFINED;
		type = scenarioType;
		platformType = PlatformType.METEOR;
		particleType = ParticleType.STAR;
		meterType = MeterType.FUEL;
		background = spaceBackground;
		layer2 = spaceParallaxBack;
		layer1 = spaceParallaxFront;
		layer3 = spaceSpareBitmap;
		actionBarResId = Drawable.actionbar_space;
		step = 90;
		stepY = 350;
		dialogResId = Drawable.dialog_space;
		buttonResId = Drawable.button_space;
		settingsResId = LayoutIds.settings_space;
		buttonColor = context.getResources().getColor(ColorIds.space_button);
		textColor = context.getResources().getColor(ColorIds.space_text);
		highlightColor = buttonColor;
		// Highlight and accent reuse the button color.
		accentColor = buttonColor;
		titleResId = StatusIds.scenario_space_title;
		descriptionResId = StatusIds.scenario_space_description;
		instructionsResId = Drawable.instructions_space;
		unlockKey = "unlock.space";
		scoreKey = "score.space";
		Logger.debug("[ScenarioSpace]", "new scenario space");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !spaceLoaded) {
			Logger.info("[ScenarioSpace]", "loadResources start");
			// Set before decoding, so an OutOfMemoryError partway through is logged and not
			// retried. The earlier bitmaps stay set, and the later ones stay null.
			spaceLoaded = true;
			try {
				spaceBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_space);
				spaceParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_space);
				spaceParallaxFront = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_front_space);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioSpace]", "exception / out of memory");
			}
			Logger.info("[ScenarioSpace]", "loadResources end");
		}
	}
}
