/*
 * Supplies the light pickup's thirty-frame animation, loaded once into a static list shared by all
 * instances and read by Item.getBitmap through getFrame. Unlike the other items, its constructor
 * sets width and height 15 below the bitmap size and stretches one loop over about four seconds. A
 * null or recycled frame makes getFrame return null and clear the loaded flag, so the next
 * instance reloads all thirty frames.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - LightItem
//**********************************************************************//
public class LightItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Shared by every instance; getFrame clears it when a frame is gone.
     */
    private static boolean loaded = false;
    /**
     * loadFrames sets it to 30 before use; zero would break nextInt and the division.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public LightItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // Random index in 0..29 from the shared Random.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_light_status;
        // Base size comes from frame 0 only, when it is present.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // Width and height are set 15 below the bitmap's size, so a 100 x 100 frame gives 85 x 85,
        // while area below still uses the full bitmap size.
        width = baseWidth - 15;
        height = baseHeight - 15;
        // 4000 / 30 = 133 ms by integer division, so the 30 frames loop in about four seconds
        // instead of the coin's one.
        frameDelay = 4000 / frameTotal;
        frameCount = frameTotal;
        this.area = baseWidth * baseHeight;
    }

    //**********************************************************************//
    // getFrame
    //**********************************************************************//
    public static Bitmap getFrame(int frameIndex) {

        // Check if frame is loaded
        if (frames.get(frameIndex) == null || ((Bitmap) frames.get(frameIndex)).isRecycled()) {
            // The next LightItem constructor reloads every frame; until then this index yields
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
            Logger.info("[ItemLight]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_light0001));
            // Add order is the play order, with index 0 being the frame added just above.
            frames.add(loadBitmap(context, Drawable.item_light0002));
            frames.add(loadBitmap(context, Drawable.item_light0003));
            frames.add(loadBitmap(context, Drawable.item_light0004));
            frames.add(loadBitmap(context, Drawable.item_light0005));
            frames.add(loadBitmap(context, Drawable.item_light0006));
            frames.add(loadBitmap(context, Drawable.item_light0007));
            frames.add(loadBitmap(context, Drawable.item_light0008));
            frames.add(loadBitmap(context, Drawable.item_light0009));
            frames.add(loadBitmap(context, Drawable.item_light0010));
            frames.add(loadBitmap(context, Drawable.item_light0011));
            frames.add(loadBitmap(context, Drawable.item_light0012));
            frames.add(loadBitmap(context, Drawable.item_light0013));
            frames.add(loadBitmap(context, Drawable.item_light0014));
            frames.add(loadBitmap(context, Drawable.item_light0015));
            frames.add(loadBitmap(context, Drawable.item_light0016));
            frames.add(loadBitmap(context, Drawable.item_light0017));
            frames.add(loadBitmap(context, Drawable.item_light0018));
            frames.add(loadBitmap(context, Drawable.item_light0019));
            frames.add(loadBitmap(context, Drawable.item_light0020));
            frames.add(loadBitmap(context, Drawable.item_light0021));
            frames.add(loadBitmap(context, Drawable.item_light0022));
            frames.add(loadBitmap(context, Drawable.item_light0023));
            frames.add(loadBitmap(context, Drawable.item_light0024));
            frames.add(loadBitmap(context, Drawable.item_light0025));
            frames.add(loadBitmap(context, Drawable.item_light0026));
            frames.add(loadBitmap(context, Drawable.item_light0027));
            frames.add(loadBitmap(context, Drawable.item_light0028));
            frames.add(loadBitmap(context, Drawable.item_light0029));
            frames.add(loadBitmap(context, Drawable.item_light0030));
            // Counted from the list, so the delay and wrap follow the adds above.
            frameTotal = frames.size();

            // Reached only when a load ran; constructors that find the frames already loaded log
            // nothing.
            Logger.info("[ItemLight]", "loadResources end");
        }
    }
}
