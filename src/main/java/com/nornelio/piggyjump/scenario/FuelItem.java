/*
 * Supplies the fuel pickup as a four-frame animation. The bitmaps are loaded once into a static
 * list shared by all fuel items, and Item.getBitmap reads them back through getFrame. When a frame
 * is null or recycled, getFrame returns null and clears the loaded flag, so the next fuel item
 * built reloads all four.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - FuelItem
//**********************************************************************//
public class FuelItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Cleared by getFrame when a frame is gone, which makes the next constructor call loadFrames
     * again.
     */
    private static boolean loaded = false;
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public FuelItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // One of 0 to 3, from the shared Random.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_fuel_status;
        // Item size comes from the first frame when it exists.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // 1000 / 4 = 250 ms per frame, so the four frames loop about once a second.
        frameDelay = 1000 / frameTotal;
        // With frameCount 4, getBitmap cycles the index 0, 1, 2, 3, 0.
        frameCount = frameTotal;
        this.area = baseWidth * baseHeight;
    }

    //**********************************************************************//
    // getFrame
    //**********************************************************************//
    public static Bitmap getFrame(int frameIndex) {

        // Check if frame is loaded
        if (frames.get(frameIndex) == null || ((Bitmap) frames.get(frameIndex)).isRecycled()) {
            // Forces the next constructor to reload all four frames; this call returns null.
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
            Logger.info("[ItemFuel]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_fuel0001));
            frames.add(loadBitmap(context, Drawable.item_fuel0002));
            frames.add(loadBitmap(context, Drawable.item_fuel0003));
            frames.add(loadBitmap(context, Drawable.item_fuel0004));
            // Here the count is 4, and the delay and the wrap point follow from it.
            frameTotal = frames.size();

            Logger.info("[ItemFuel]", "loadResources end");
        }
    }
}
