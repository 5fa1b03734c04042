/*
 * Base for animated pickups. createItem maps a PickupType to the subclass that loads its frames,
 * and each subclass constructor fills itemType, statusId, frameDelay and frameCount. getBitmap
 * then advances a per-instance frame index on wall-clock time and asks the matching subclass's
 * static getFrame for that index. As a result, all items of one type share one set of bitmaps
 * while each keeps its own place in the animation. The Random is static and shared by every item.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

//**********************************************************************//
// Class - Item
//**********************************************************************//
public class Item extends Actor {

    // Variables
    protected static Random random = new Random();

    /**
     * Stays null for a bare Item. getBitmap switches on it, and a switch on a null enum throws
     * NullPointerException, so only subclass instances can be drawn.
     */
    protected PickupType itemType = null;
    protected int startFrame = 0;
    protected int statusId = 0;
    /**
     * Milliseconds a frame stays up. At 0, the frame advances on any call where the clock has
     * moved at least 1 ms.
     */
    protected int frameDelay = 0;
    /**
     * The default of 5 applies only until a subclass replaces it with its own frame total.
     */
    protected int frameCount = 5;

    private long currentTime = 0;
    /**
     * Starts at 0, so the first getBitmap call sees a large gap and advances at once from frame 0
     * to frame 1, or back to 0 for a single-frame item.
     */
    private long lastFrameTime = 0;
    private int currentFrame = 0;

    //**********************************************************************//
    // Default Constructor
    //**********************************************************************//
    public Item(Context context, int posX, int posY) {

        // Create base actor
        super(context, posX, posY, 0, 0);

    }

    /**
     * Picks the subclass for the type, and each case passes the same type on so getBitmap later
     * routes to the same frame list. Any type without its own case falls to the default and
     * becomes a coin. A null type throws NullPointerException at the switch.
     */
    public static Item createItem(Context context, PickupType type, int posX, int posY) {

        Item item;
        switch (type) {
            case JUMP_SUPER:
                // Create new Item
                item = new JumpSuperItem(context, type, posX, posY);
                break;
            case JUMP_MINI:
                // Create new Item
                item = new JumpMiniItem(context, type, posX, posY);
                break;
            case GRAVITY_LOW:
                // Create new Item
                item = new GravityLowItem(context, type, posX, posY);
                break;
            case GRAVITY_HIGH:
                // Create new Item
                item = new GravityHighItem(context, type, posX, posY);
                break;
            case FUEL:
                // Create new Item
                item = new FuelItem(context, type, posX, posY);
                break;
            case LIGHT:
                // Create new Item
                item = new LightItem(context, type, posX, posY);
                break;
            case EPILEPSY:
                // Create new Item
                item = new EpilepsyItem(context, type, posX, posY);
                break;
            case POISON:
                // Create new Item
                item = new PoisonItem(context, type, posX, posY);
                break;
            case SPEED_SLOW:
                // Create new Item
                item = new SpeedSlowItem(context, type, posX, posY);
                break;
            case SPEED_FAST:
                // Create new Item
                item = new SpeedFastItem(context, type, posX, posY);
                break;
            case COIN:
                // Create new Item
                item = new CoinItem(context, type, posX, posY);
                break;
            default:
                // Create new Item
                item = new CoinItem(context, type, posX, posY);
        }
        return item;
    }

    //**********************************************************************//
    // getStatusId
    //**********************************************************************//
    public int getStatusId() {
        // The status text id chosen by the subclass. A bare Item reports 0.
        return statusId;
    }

    //**********************************************************************//
    // getBitmap
    //**********************************************************************//
    public Bitmap getBitmap() {

        // Get time
        currentTime = System.currentTimeMillis();

        // Check if delay is over
        if (currentTime - lastFrameTime > frameDelay) {

            // Reset time
            lastFrameTime = currentTime;

            // Go to next frame
            currentFrame++;

            // Check if end frame is reached
            if (currentFrame >= frameCount) {
                // The wrap keeps the index below frameCount; for example, a 4-frame fuel item goes
                // 0, 1, 2, 3, 0.
                currentFrame = 0;
            }
        }

        // Define variable
        Bitmap bitmap;

        // Select frame
        switch (itemType) {
            // Each case reads from the class that loaded the frames for that type, matching
            // createItem. The index is in range only because frameCount was set from that same
            // class's frame total.
            case JUMP_SUPER:
                bitmap = JumpSuperItem.getFrame(currentFrame);
                break;
            case JUMP_MINI:
                bitmap = JumpMiniItem.getFrame(currentFrame);
                break;
            case GRAVITY_LOW:
                bitmap = GravityLowItem.getFrame(currentFrame);
                break;
            case GRAVITY_HIGH:
                bitmap = GravityHighItem.getFrame(currentFrame);
                break;
            case FUEL:
                bitmap = FuelItem.getFrame(currentFrame);
                break;
            case LIGHT:
                bitmap = LightItem.getFrame(currentFrame);
                break;
            case EPILEPSY:
                bitmap = EpilepsyItem.getFrame(currentFrame);
                break;
            case POISON:
                bitmap = PoisonItem.getFrame(currentFrame);
                break;
            case SPEED_SLOW:
                bitmap = SpeedSlowItem.getFrame(currentFrame);
                break;
            case SPEED_FAST:
                bitmap = SpeedFastItem.getFrame(currentFrame);
                break;
            case COIN:
                bitmap = CoinItem.getFrame(currentFrame);
                break;
            // Types with no case of their own are drawn with coin frames, mirroring createItem.
            // The result is null whenever getFrame found the frame missing or recycled.
            default:
                bitmap = CoinItem.getFrame(currentFrame);
        }

        // Return bitmap
        return bitmap;
    }

    //**********************************************************************//
    // getType
    //**********************************************************************//
    public PickupType getType() {
        return itemType;
    }
}
