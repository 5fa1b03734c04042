/*
 * Supplies the super-jump pickup as a twenty-frame animation. The bitmaps are loaded once into a
 * static list shared by all instances. The constructor sizes the item from frame 0 and sets a
 * delay and count that make Item.getBitmap loop the frames about once a second, reading each
 * through getFrame. If getFrame meets a null or recycled frame, it returns null and clears the
 * loaded flag, so the next instance reloads all twenty.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

//**********************************************************************//
// Class - JumpSuperItem
//**********************************************************************//
public class JumpSuperItem extends Item {

    // Variables
    private static ArrayList frames = new ArrayList();
    /**
     * Static, so one load serves every instance until getFrame clears it.
     */
    private static boolean loaded = false;
    /**
     * Set by loadFrames to 20 before the constructor reads it; zero would break nextInt and the
     * division.
     */
    private static int frameTotal = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public JumpSuperItem(Context context, PickupType type, int posX, int posY) {

        // Create base actor
        super(context, posX, posY);

        // Load resources
        loadFrames(context);

        // Set variables
        itemType = type;
        // Random index in 0..19 from the shared Random.
        startFrame = random.nextInt(frameTotal);
        statusId = StatusIds.item_jumpsuper_status;
        // Size is taken from frame 0 only, when it exists.
        if (frames.get(0) != null) {
            baseWidth = (((Bitmap) frames.get(0)).getWidth());
            baseHeight = (((Bitmap) frames.get(0)).getHeight());
        }
        // 1000 / 20 = 50 ms per frame, so twenty frames take about a second.
        frameDelay = 1000 / frameTotal;
        // getBitmap wraps its index at 20, keeping it inside the list.
        frameCount = frameTotal;
        this.area = baseWidth * baseHeight;
    }

    //**********************************************************************//
    // getFrame
    //**********************************************************************//
    public static Bitmap getFrame(int frameIndex) {

        // Check if frame is loaded
        if (frames.get(frameIndex) == null || ((Bitmap) frames.get(frameIndex)).isRecycled()) {
            // Clearing the flag makes the next constructor reload every frame; callers get null
            // for now.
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
            Logger.info("[ItemJumpSuper]", "loadResources start");
            loaded = true;
            // a reload replaces what an earlier load left, so the indices stay as they were
            frames.clear();

            // Load bitmaps
            frames.add(loadBitmap(context, Drawable.item_jump_super0001));
            // List position is the frame index, so these adds set the play order from 0 to 19.
            frames.add(loadBitmap(context, Drawable.item_jump_super0002));
            frames.add(loadBitmap(context, Drawable.item_jump_super0003));
            frames.add(loadBitmap(context, Drawable.item_jump_super0004));
            frames.add(loadBitmap(context, Drawable.item_jump_super0005));
            frames.add(loadBitmap(context, Drawable.item_jump_super0006));
            frames.add(loadBitmap(context, Drawable.item_jump_super0007));
            frames.add(loadBitmap(context, Drawable.item_jump_super0008));
            frames.add(loadBitmap(context, Drawable.item_jump_super0009));
            frames.add(loadBitmap(context, Drawable.item_jump_super0010));
            frames.add(loadBitmap(context, Drawable.item_jump_super0011));
            frames.add(loadBitmap(context, Drawable.item_jump_super0012));
            frames.add(loadBitmap(context, Drawable.item_jump_super0013));
            frames.add(loadBitmap(context, Drawable.item_jump_super0014));
            frames.add(loadBitmap(context, Drawable.item_jump_super0015));
            frames.add(loadBitmap(context, Drawable.item_jump_super0016));
            frames.add(loadBitmap(context, Drawable.item_jump_super0017));
            frames.add(loadBitmap(context, Drawable.item_jump_super0018));
            frames.add(loadBitmap(context, Drawable.item_jump_super0019));
            frames.add(loadBitmap(context, Drawable.item_jump_super0020));
            // Derived from the list, so it follows the adds above.
            frameTotal = frames.size();

            // Logged only when a load actually ran.
            Logger.info("[ItemJumpSuper]", "loadResources end");
        }
    }
}
