/*
 * Configures the portrait kids scenario by assigning the inherited Scenario fields in its
 * constructor. Unlike the preloading scenarios, its loadResources only sets the loaded flag and
 * decodes nothing. Bitmaps come instead from getBackground and getForeground, which decode into a
 * static cache on first use and return the cached bitmap after that. A failed decode leaves the
 * cache null, so the next getter call tries again.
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

public class ScenarioKids extends Scenario {

	private static Bitmap kidsBackground = null;
	private static Bitmap kidsPortraitBackground = null;
	private static Bitmap kidsParallaxBack = null;
	private static Bitmap kidsParallaxFront = null;
	private static Bitmap kidsPortraitParallaxFront = null;
	
	private static boolean kidsLoaded = false;
	
	public ScenarioKids(Context context, ScenarioType scenarioType, boolean preload) {
		// Decodes nothing, so the bitmap copies below hold whatever the static fields contain at
		// that moment.
		loadResources(context, preload);
		jumpMode = JumpMode.NORMAL;
		orientation = Orientation.PORTRAIT;
		pattern = ScenarioPattern.UP_INFINITE_EASY;
		type = scenarioType;
		platformType = PlatformType.CUBES;
		particleType = ParticleType.PAINTING;
		meterType = null;
		// Null unless some instance has already called getBackground. For example, a second
		// instance created after the first one drew its background gets the decoded bitmap.
		background = kidsBackground;
		layer2 = kidsParallaxBack;
		layer1 = kidsParallaxFront;
		layer3 = kidsPortraitParallaxFront;
		actionBarResId = Drawable.actionbar_kids;
		step = 60;
		stepY = 350;
		dialogResId = Drawable.dialog_kids;
		buttonResId = Drawable.button_kids;
		settingsResId = LayoutIds.settings_kids;
		buttonColor = context.getResources().getColor(ColorIds.kids_button);
		textColor = context.getResources().getColor(ColorIds.kids_text);
		highlightColor = buttonColor;
		// A fixed color literal instead of a resource lookup, so it does not follow the kids color
		// resources.
		accentColor = 0xff8b6eb1;
		titleResId = StatusIds.scenario_kids_title;
		descriptionResId = StatusIds.scenario_kids_description;
		instructionsResId = Drawable.instructions_kids;
		unlockKey = "";
		scoreKey = "";
		Logger.debug("[ScenarioKids]", "new scenario kids");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !kidsLoaded) {
			Logger.info("[ScenarioKids]", "loadResources start");
			// The flag only records that a preload was requested. No bitmap is decoded here.
			kidsLoaded = true;
			Logger.info("[ScenarioKids]", "loadResources end");
		}
	}
	
	@Override
	public Bitmap getBackground(Context context) {
		// Decodes on first use. After that, the same static bitmap is returned to every instance
		// without checking whether it was recycled.
		if(kidsBackground == null) {
			try {
				kidsBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_kids);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioKids]", "exception / out of memory");
			}
		}
		return kidsBackground;
	}

	@Override
	public Bitmap getForeground(Context context) {
		// Same lazy pattern for the portrait background, cached separately from the full
		// background.
		if(kidsPortraitBackground == null) {
			try {
				kidsPortraitBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_kids_portrait);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioKids]", "exception / out of memory");
			}
		}
		return kidsPortraitBackground;
	}	
}
