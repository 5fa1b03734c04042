/*
 * Configures the portrait sky scenario, which has cloud particles, by assigning the inherited
 * Scenario fields in its constructor. Its bitmaps come from two paths into a shared static cache.
 * loadResources decodes both parallax layers once, on the first call with preload set, while
 * getBackground and getForeground decode the full and portrait backgrounds the first time they are
 * called. The constructor calls loadResources before copying the cache into instance fields, so
 * the parallax fields are filled only when preloading has happened.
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

public class ScenarioSky extends Scenario {

	private static Bitmap skyBackground = null;
	private static Bitmap skyPortraitBackground = null;
	private static Bitmap skyParallaxBack = null;
	private static Bitmap skyParallaxFront = null;
	private static Bitmap skyPortraitParallaxFront = null;
	
	private static boolean skyLoaded = false;
	
	public ScenarioSky(Context context, ScenarioType scenarioType, boolean preload) {
		// Must run before the layer copies so layer1 and layer2 get the decoded parallax bitmaps.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.PORTRAIT;
		pattern = ScenarioPattern.UP_INFINITE;
		type = scenarioType;
		platformType = PlatformType.GRASS;
		particleType = ParticleType.CLOUD;
		meterType = null;
		// Not filled by loadResources, so this copy is null until some instance has called
		// getBackground.
		background = skyBackground;
		layer2 = skyParallaxBack;
		layer1 = skyParallaxFront;
		layer3 = skyPortraitParallaxFront;
		actionBarResId = Drawable.actionbar_sky;
		step = 60;
		stepY = 350;
		dialogResId = Drawable.dialog_sky;
		buttonResId = Drawable.button_sky;
		settingsResId = LayoutIds.settings_sky;
		buttonColor = context.getResources().getColor(ColorIds.sky_button);
		textColor = context.getResources().getColor(ColorIds.sky_text);
		highlightColor = textColor;
		accentColor = textColor;
		titleResId = StatusIds.scenario_sky_title;
		descriptionResId = StatusIds.scenario_sky_description;
		instructionsResId = Drawable.instructions_sky;
		unlockKey = "unlock.sky";
		scoreKey = "score.sky";
		Logger.debug("[ScenarioSky]", "new scenario sky");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !skyLoaded) {
			Logger.info("[ScenarioSky]", "loadResources start");
			// Set before decoding, so an OutOfMemoryError is not retried. If it strikes on the
			// front layer, the back layer stays decoded.
			skyLoaded = true;
			try {
				skyParallaxBack = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_back_sky);
				skyParallaxFront = BitmapFactory.decodeResource(context.getResources(), Drawable.parallax_front_sky);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioSky]", "exception / out of memory");
			}
			Logger.info("[ScenarioSky]", "loadResources end");
		}
	}
	
	@Override
	public Bitmap getBackground(Context context) {
		// Lazy decode with no recycle check. A failed decode leaves the field null, and the next
		// call retries.
		if(skyBackground == null) {
			try {
				skyBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_sky);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioSky]", "exception / out of memory");
			}
		}
		return skyBackground;
	}

	@Override
	public Bitmap getForeground(Context context) {
		// The portrait background is cached apart from the full one, so each getter decodes only
		// its own image.
		if(skyPortraitBackground == null) {
			try {
				skyPortraitBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_sky_portrait);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioSky]", "exception / out of memory");
			}
		}
		return skyPortraitBackground;
	}	
}
