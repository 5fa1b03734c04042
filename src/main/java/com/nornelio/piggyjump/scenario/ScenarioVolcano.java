/*
 * Configures the portrait volcano scenario by assigning the inherited Scenario fields in its
 * constructor. It uses parachute jumping and smoke particles. Its loadResources only records that
 * a preload happened and decodes nothing. The full and portrait backgrounds are decoded by
 * getBackground and getForeground on first use and then served from a static cache shared by all
 * instances. A failed decode leaves the cache null, so the next getter call tries again.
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

public class ScenarioVolcano extends Scenario {

	private static Bitmap volcanoBackground = null;
	private static Bitmap volcanoPortraitBackground = null;	
	private static Bitmap volcanoParallaxBack = null;
	private static Bitmap volcanoParallaxFront = null;
	private static Bitmap volcanoPortraitParallaxFront = null;
	
	private static boolean volcanoLoaded = false;
	
	public ScenarioVolcano(Context context, ScenarioType scenarioType, boolean preload) {
		// Decodes nothing, so the copies below take the static fields as they stand, which is null
		// for each bitmap not yet decoded by a getter.
		loadResources(context, preload);
		jumpMode = JumpMode.PARACHUTE;
		orientation = Orientation.PORTRAIT;
		pattern = ScenarioPattern.DOWN_INFINITE_PARACHUTE;
		type = scenarioType;
		platformType = PlatformType.LAVA;
		particleType = ParticleType.SMOKE;
		meterType = null;
		// Non-null only if some earlier instance already called getBackground; later decodes do
		// not update this copy.
		background = volcanoBackground;
		layer2 = volcanoParallaxBack;
		layer1 = volcanoParallaxFront;
		layer3 = volcanoPortraitParallaxFront;
		actionBarResId = Drawable.actionbar_volcano;
		step = 60;
		stepY = 350;
		dialogResId = Drawable.dialog_volcano;
		buttonResId = Drawable.button_volcano;
		settingsResId = LayoutIds.settings_volcano;
		buttonColor = context.getResources().getColor(ColorIds.volcano_button);
		textColor = context.getResources().getColor(ColorIds.volcano_text);
		highlightColor = textColor;
		accentColor = textColor;
		titleResId = StatusIds.scenario_volcano_title;
		descriptionResId = StatusIds.scenario_volcano_description;
		instructionsResId = Drawable.instructions_volcano;
		unlockKey = "";
		scoreKey = "score.volcano";
		Logger.debug("[ScenarioVolcano]", "new scenario volcano");
	}
	
	static void loadResources(Context context, boolean preload) {
		if(preload && !volcanoLoaded) {
			Logger.info("[ScenarioVolcano]", "loadResources start");
			// Only the flag changes. No bitmap is decoded on this path.
			volcanoLoaded = true;
			Logger.info("[ScenarioVolcano]", "loadResources end");
		}
	}
	
	@Override
	public Bitmap getBackground(Context context) {
		// Lazy decode with no recycle check. After the first success, the same bitmap is returned
		// on every call.
		if(volcanoBackground == null) {
			try {
				volcanoBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_volcano);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioVolcano]", "exception / out of memory");
			}			
		}
		return volcanoBackground;
	}

	@Override
	public Bitmap getForeground(Context context) {
		// The portrait background has its own cache field, so it is decoded independently of the
		// full background.
		if(volcanoPortraitBackground == null) {
			try {
				volcanoPortraitBackground = BitmapFactory.decodeResource(context.getResources(), Drawable.background_volcano_portrait);
			}
			catch (OutOfMemoryError e) {
				Logger.error("[ScenarioVolcano]", "exception / out of memory");
			}
		}
		return volcanoPortraitBackground;
	}	
}
