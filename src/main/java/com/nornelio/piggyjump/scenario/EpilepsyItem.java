/*
 * Supplies the epilepsy pickup's animation: thirty bitmaps loaded once into a static list shared
 * by every instance of this type. The constructor loads them if needed, sizes the item from frame
 * 0, and sets the delay and count that Item.getBitmap uses to step through them. Item.getBitmap
 * then fetches each frame through the static getFrame. A null or recycled frame makes getFrame
 * return null and clear the loaded flag, which forces a full reload on the next construction.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - EpilepsyItem
//**********************************************************************//
public class EpilepsyItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * True after a load; in this class only getFrame sets it back to false.
     */
    private static boolean loaded = false;
    /**
     * Set by loadFrames before the constructor reads it; nextInt and the division below both fail
     * on zero.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public EpilepsyItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // Random start index in 0..29, from the Random shared by all items.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_epilepsy_status;
        // Width and height are taken from frame 0 alone, and the area below is computed from that
        // size.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // Integer division gives 1000 / 30 = 33 ms per frame, about one second per loop.
        frameDelay = 1000 / frameTotal;
        // getBitmap wraps its index at this count, keeping it within the 30 entries that getFrame
        // reads.
        frameCount = frameTotal;
        this.area = baseWidth * baseHeight;
    }

    //**********************************************************************//
    // getFrame
    //**********************************************************************//
    public static Bitmap getFrame(int frameIndex) {

        // Check if frame is loaded
        if (frames.get(frameIndex) == null || ((Bitmap) frames.get(frameIndex)).isRecycled()) {
            // Dropping the flag means the next EpilepsyItem built runs loadFrames in full; callers
            // get null for this frame in the meantime.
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
            Logger.info("[ItemEpilepsy]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_epilepsy0001));
            // Add order is play order: index 0 is the frame added just above, and index 29 is the
            // last.
            frames.add(loadBitmap(context, Drawable.item_epilepsy0002));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0003));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0004));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0005));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0006));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0007));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0008));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0009));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0010));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0011));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0012));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0013));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0014));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0015));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0016));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0017));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0018));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0019));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0020));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0021));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0022));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0023));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0024));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0025));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0026));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0027));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0028));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0029));
            frames.add(loadBitmap(context, Drawable.item_epilepsy0030));
            // Taken from the list size rather than a fixed number, so the count follows the adds
            // above.
            frameTotal = frames.size();

            // Logged only when a load actually ran.
            Logger.info("[ItemEpilepsy]", "loadResources end");
        }
    }
}
