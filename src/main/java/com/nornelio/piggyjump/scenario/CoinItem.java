/*
 * Supplies the coin pickup's animation. The first coin built loads thirty bitmaps into a static
 * list that every coin then shares. The constructor sizes the item from the first frame and sets
 * the frame timing that Item.getBitmap uses, and Item.getBitmap calls the static getFrame with its
 * current index. If getFrame finds a frame null or recycled, it returns null and clears the loaded
 * flag, so the next coin constructed reloads the whole set.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - CoinItem
//**********************************************************************//
public class CoinItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Shared by all coins: loadFrames sets it, and getFrame clears it when a frame is gone.
     */
    private static boolean loaded = false;
    /**
     * Zero until the first load. The constructor divides by it and passes it to nextInt, and both
     * need it positive; loadFrames sets it to 30 before it is read.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public CoinItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // Random index from 0 to 29 with 30 frames, drawn from the Random shared by all items.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_coin_status;
        // Size comes from frame 0 only; if it is null, the base size keeps the value the base
        // constructor left.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // 1000 / 30 is 33 by integer division, so each frame is held just over 33 ms and the 30
        // frames play in about a second.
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
            // Clearing the flag makes the next CoinItem constructor reload every frame; until then
            // this index yields null and callers must allow for it.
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
            Logger.info("[ItemCoin]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_coin0001));
            frames.add(loadBitmap(context, Drawable.item_coin0002));
            frames.add(loadBitmap(context, Drawable.item_coin0003));
            frames.add(loadBitmap(context, Drawable.item_coin0004));
            frames.add(loadBitmap(context, Drawable.item_coin0005));
            frames.add(loadBitmap(context, Drawable.item_coin0006));
            frames.add(loadBitmap(context, Drawable.item_coin0007));
            frames.add(loadBitmap(context, Drawable.item_coin0008));
            frames.add(loadBitmap(context, Drawable.item_coin0009));
            frames.add(loadBitmap(context, Drawable.item_coin0010));
            frames.add(loadBitmap(context, Drawable.item_coin0011));
            frames.add(loadBitmap(context, Drawable.item_coin0012));
            frames.add(loadBitmap(context, Drawable.item_coin0013));
            frames.add(loadBitmap(context, Drawable.item_coin0014));
            frames.add(loadBitmap(context, Drawable.item_coin0015));
            frames.add(loadBitmap(context, Drawable.item_coin0016));
            frames.add(loadBitmap(context, Drawable.item_coin0017));
            frames.add(loadBitmap(context, Drawable.item_coin0018));
            frames.add(loadBitmap(context, Drawable.item_coin0019));
            frames.add(loadBitmap(context, Drawable.item_coin0020));
            frames.add(loadBitmap(context, Drawable.item_coin0021));
            frames.add(loadBitmap(context, Drawable.item_coin0022));
            frames.add(loadBitmap(context, Drawable.item_coin0023));
            frames.add(loadBitmap(context, Drawable.item_coin0024));
            frames.add(loadBitmap(context, Drawable.item_coin0025));
            frames.add(loadBitmap(context, Drawable.item_coin0026));
            frames.add(loadBitmap(context, Drawable.item_coin0027));
            frames.add(loadBitmap(context, Drawable.item_coin0028));
            frames.add(loadBitmap(context, Drawable.item_coin0029));
            frames.add(loadBitmap(context, Drawable.item_coin0030));
            // Counted from the list, so adding or removing a line above changes the delay and the
            // wrap point together.
            frameTotal = frames.size();

            Logger.info("[ItemCoin]", "loadResources end");
        }
    }
}
