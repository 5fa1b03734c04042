/*
 * Supplies the low-gravity pickup: one still bitmap loaded into a static list on first
 * construction and shared by every instance. Item.getBitmap reads it through getFrame. When that
 * frame is null or recycled, getFrame returns null and clears the loaded flag, so the next
 * instance built loads it again.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - GravityLowItem
//**********************************************************************//
public class GravityLowItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Static, so one load serves all instances until getFrame clears it.
     */
    private static boolean loaded = false;
    /**
     * Becomes 1 after loading, and it must not be zero when the constructor reads it.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public GravityLowItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // Always 0, as nextInt(1) has only one result.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_gravitylow_status;
        // Base size is taken from the single frame if it is present.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // 1000 ms per frame, but with frameCount 1 getBitmap keeps returning index 0.
        frameDelay = 1000 / frameTotal;
        frameCount = frameTotal;
        this.area = baseWidth * baseHeight;
    }

    //**********************************************************************//
    // getFrame
    //**********************************************************************//
    public static Bitmap getFrame(int frameIndex) {

        // Check if frame is loaded
        if (frames.get(frameIndex) == null || ((Bitmap) frames.get(frameIndex)).isRecycled()) {
            // Makes the next constructor reload the frame; this call hands back null.
            loaded = false;
            return null;
        }

        // Return bitmap
        return ((Bitmap) frames.get(frameIndex));
    }

    //**********************************************************************//
    // loadFrames
    //**********************************************************************//
    private static void loadFrames(Context context) {

        // Check if already loaded
        if (!loaded) {

            // Lock and load
            Logger.info("[ItemGravityLow]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_gravity_low0001));
            // Counts the single add, giving 1.
            frameTotal = frames.size();

            Logger.info("[ItemGravityLow]", "loadResources end");
        }
    }
}
