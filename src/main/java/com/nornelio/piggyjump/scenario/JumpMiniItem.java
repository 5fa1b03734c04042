/*
 * Supplies the mini-jump pickup: one still bitmap loaded into a static list by the first
 * constructor and shared by every instance. Item.getBitmap fetches it through getFrame. A null or
 * recycled frame makes getFrame return null and clear the loaded flag, so the next instance
 * constructed loads it again.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - JumpMiniItem
//**********************************************************************//
public class JumpMiniItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Shared across instances; getFrame clears it to force a reload.
     */
    private static boolean loaded = false;
    /**
     * Becomes 1 once loaded; the constructor needs it above zero.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public JumpMiniItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // nextInt(1) can only return 0.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_jumpmini_status;
        // Base size is read from the single frame when it is present.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // 1000 ms per frame, though with frameCount 1 the index getBitmap uses stays at 0.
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
            // The next JumpMiniItem constructor reloads the frame; this call returns null.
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
            Logger.info("[ItemJumpMini]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_jump_mini0001));
            // One add above, so the count is 1.
            frameTotal = frames.size();

            Logger.info("[ItemJumpMini]", "loadResources end");
        }
    }
}
