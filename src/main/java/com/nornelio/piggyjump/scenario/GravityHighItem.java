/*
 * Supplies the high-gravity pickup: a single still frame loaded once into a static list shared by
 * all instances and read by Item.getBitmap through getFrame. A null or recycled frame makes
 * getFrame return null and clear the loaded flag, so the next instance reloads it.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - GravityHighItem
//**********************************************************************//
public class GravityHighItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Shared by every instance of this type.
     */
    private static boolean loaded = false;
    /**
     * Becomes 1 after loading; nextInt and the division below would fail at zero.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public GravityHighItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // nextInt(1) is always 0.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_gravityhigh_status;
        // Size comes from the one frame when it exists.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // 1000 / 1 = 1000 ms, but with one frame getBitmap's index wraps straight back to 0, so
        // the image never changes.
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
            // The next GravityHighItem constructor then reloads the frame; until then drawing gets
            // null.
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
            Logger.info("[ItemGravityHigh]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_gravity_high0001));
            // There is one add above, so the count is 1.
            frameTotal = frames.size();

            Logger.info("[ItemGravityHigh]", "loadResources end");
        }
    }
}
