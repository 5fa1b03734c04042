package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

/**
 * JetpackCharacter.java
 * 
 * Pig with jetpack character sprite
 */
public class JetpackCharacter extends Character {

	/** List of loaded images/sprites for the image. */
	private static ArrayList frames = new ArrayList();
	/** How many frames. */
	private static int frameCount = 0;
	/** If we already loaded resources. */
	private static boolean resourcesLoaded = false;

	/**
	 * New character object.
	 * @param context The context to use.
	 * @param x The initial x-position of the character (center).
	 * @param y The initial y-position of the character (center).
	 * @param scale The game scalar.
	 */
	public JetpackCharacter(Context context, int x, int y, float scale) {
		// frames is static and shared by every jetpack pig, so images load once per class, not per
		// instance.
		super(context, x, y, scale);
		// load bitmap frames
		loadResources(context);
		kind = JumpMode.JETPACK;

		// Frame 0 sets the sprite size; if it failed to load, baseWidth and baseHeight stay 0.
		if (frames.get(0) != null) {
			// reference a source frame for the base width and height
			this.baseWidth = ((Bitmap) frames.get(0)).getWidth();
			this.baseHeight = ((Bitmap) frames.get(0)).getHeight();
		}

		// our pig area in square pixels
		this.area = this.baseWidth * this.baseHeight;
		
		// letterboxed
		this.width = this.baseWidth - (int)( 15.0f * scale);
		// Collision box is 15*scale smaller on each axis: a 100 px frame at scale 2 collides as 70
		// px.
		this.height = this.baseHeight - (int)( 15.0f * scale);

		Logger.debug("[CharacterJetpack]", "new character jetpack size=(" + this.baseWidth + "," + this.baseHeight + ")");
	}

	/**
	 * Returns one of the frames fro the list.
	 * @param frameNumber The index of the frame number needed.
	 */
	public static Bitmap getFrame(int frameNumber) {
		// DANGER!! clean me please!
		Bitmap bmp = null;
		// frameNumber must be 0-16 or get throws IndexOutOfBoundsException. A null or recycled
		// image returns null and clears the flag, so the next constructor calls loadResources
		// again.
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
	private static void loadResources(Context context) {
		if (!resourcesLoaded) {
			Logger.info("[CharacterJetpack]", "loadResources start");
			// Set before loading, so a decode that runs out of memory stores null instead of
			// retrying.
			resourcesLoaded = true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			frames.clear();

			// DANGER!!! change resources by a simple map array 
			// sprite sheet: 0,1,2 standing
			frames.add(loadBitmap(context, Drawable.pig_jetpack_inertia));
			// List order is the frame number used by Character, so every slot must be added, even
			// repeated images.
			frames.add(loadBitmap(context, Drawable.pig_jetpack_inertia));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_inertia));
			// 3,4,5 falling
			frames.add(loadBitmap(context, Drawable.pig_jetpack_falling));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_falling));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_falling));
			// 6,7,8 landing
			frames.add(loadBitmap(context, Drawable.pig_jetpack_dying));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_dying));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_dying));
			// 9,10,11 bouncing
			frames.add(loadBitmap(context, Drawable.pig_jetpack_recovering_right));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_recovering_front));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_recovering_left));
			// 12 game over
			frames.add(loadBitmap(context, Drawable.pig_arrow));
			// 13,14,15 reversed normal
			frames.add(loadBitmap(context, Drawable.pig_jetpack_right));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_front));
			frames.add(loadBitmap(context, Drawable.pig_jetpack_left));
			// 16 stunned
			frames.add(loadBitmap(context, Drawable.pig_jetpack_sick));
			
			// internal array list count
			frameCount = frames.size();
			// Always 17 after one load.
			Logger.info("[CharacterJetpack]", "loadResources end");
		}
	}
}
