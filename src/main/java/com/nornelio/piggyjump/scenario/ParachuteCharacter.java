package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * ParachuteCharacter.java
 * 
 * Pig with parachute character sprite
 */
public class ParachuteCharacter extends Character {

	/** List of loaded images/sprites for the image. */
	private static ArrayList frames = new ArrayList();
	/** How many sprites. */
	private static int frameCount = 0;
	/** If we already loaded resources. */
	private static boolean resourcesLoaded = false;

	/**
	 * New character object.
	 * @param context The context to use.
	 * @param initialX The initial x-position of the character (center).
	 * @param initialY The initial y-position of the character (center).
	 * @param scale The game scalar.
	 */
	public ParachuteCharacter(Context context, int initialX, int initialY, float scale) {
		// frames is static and shared by every parachute pig, so images load once per class.
		super(context, initialX, initialY, scale);
		// load bitmap frames
		loadResources(context);
		kind = JumpMode.PARACHUTE;
		// Frame 0 sets the sprite size; if it failed, both stay 0.
		if (frames.get(0) != null) {
			// reference a source frame for the base width and height
			this.baseWidth = ((Bitmap) frames.get(0)).getWidth();
			this.baseHeight = ((Bitmap) frames.get(0)).getHeight();
		}
		// our pig area in square pixels
		this.area = this.baseWidth * this.baseHeight;
		// letterboxed
		this.width = this.baseWidth - (int)( 25.0f * scale);
		// Collision box is 25*scale narrower and 15*scale shorter: a 100x80 frame at scale 1
		// collides as 75x65.
		this.height = this.baseHeight - (int)( 15.0f * scale);

		Logger.debug("[CharacterPigParachute]", "new character pig size=(" + this.baseWidth + "," + this.baseHeight + ")");
	}

	/**
	 * Returns one of the frames fro the list.
	 * @param frameNumber The index of the frame number needed.
	 */
	/*Refactor! as a method of loadBitmap that switches according to character kind*/
	public static Bitmap getFrame(int frameNumber) {
		Bitmap bmp = null;
		// frameNumber must be 0-16. Empty slots 9-15 return null and clear the flag, as does a
		// recycled image.
		if (frames.get(frameNumber) == null || ((Bitmap) frames.get(frameNumber)).isRecycled() ) {
			resourcesLoaded = false;
		} else {
			bmp = (Bitmap)frames.get(frameNumber);
		}
		return bmp;
	}

	/**
	 * Loads the bitmaps for this class. The images assigned here should contain all the images that 
	 * this class can use in the 'frames' List.
	 * @param context The context to use (for resources for example).
	 */
	/*Refactor! as a method of loadBitmap that switches according to character kind*/
	public static void loadResources(Context context) {
		if (!resourcesLoaded) {
			Logger.info("[CharacterPigParachute]", "loadResources start");
			// Set before loading, so a decode that runs out of memory leaves null in its slot.
			resourcesLoaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();

			// sprite sheet: 0,1,2 standing with parachute
			frames.add(loadBitmap(context, Drawable.pig_parachute_right));
			frames.add(loadBitmap(context, Drawable.pig_parachute_front));
			frames.add(loadBitmap(context, Drawable.pig_parachute_left));
			// 3,4,5 falling
			frames.add(loadBitmap(context, Drawable.pig_parachute_right));
			frames.add(loadBitmap(context, Drawable.pig_parachute_front));
			frames.add(loadBitmap(context, Drawable.pig_parachute_left));
			// 6,7,8 landing (burnt)
			frames.add(loadBitmap(context, Drawable.pig_parachute_burnt_right));
			frames.add(loadBitmap(context, Drawable.pig_parachute_burnt_front));
			frames.add(loadBitmap(context, Drawable.pig_parachute_burnt_left));
			// 9,10,11 bouncing
			frames.add(null);
			// Nulls keep the later indices in place, so the stunned sprite stays at 16.
			frames.add(null);
			frames.add(null);
			// 12 game over
			frames.add(null);
			// 13,14,15 reversed
			frames.add(null);
			frames.add(null);
			frames.add(null);
			// 16 stunned
			frames.add(loadBitmap(context, Drawable.pig_parachute_sick));

			// internal array list count
			frameCount = frames.size();
			// Always 17 after one load.
			Logger.info("[CharacterPigParachute]", "loadResources end");
		}
	}
}
