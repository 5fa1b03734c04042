package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.geometry.Point;

/**
 * Actor.java
 * 
 * Actor is the base class for animated objects like characters, baddies, missiles, etc.
 */
public abstract class Actor {

	/** Visibility state of the element. */
	protected PanelVisibility state = PanelVisibility.HIDDEN;
	/** Layer of appearance. */
	protected int layer = 0;
	/** Index of animation sprite. */
	protected int spriteIndex = 0;
	/** Number of sprites for animation. */
	protected int spriteCount = 0;
	/** Creation time. */
	protected long createdTime = 0;
	/** Time of last update. */
	protected long updatedTime = 0;
	/** Pictures/Animation frame to show. */
	protected int frameIndex = 0;
	/** Current velocity point vector. */
	protected Point velocity = null;
	/** Current position point vector. */
	protected Point position = null;
	/** Previous position point vector (before update). */
	protected Point previousPosition = null;
	/** Bounds (container). */
	protected Rect bounds = null;
	/** Presentation box width. */
	protected int baseWidth = 0;
	/** Presentation area height. */
	protected int baseHeight = 0;
	/** Collision width; when 0 the base width is used. */
	protected int width = 0;
	/** Collision height; when 0 the base height is used. */
	protected int height = 0;
	/** Area occupied by this object (width x height). */
	protected int area = 0;

	/**
	 * New object - must be created from a subclass.
	 * @param context The context to use (for resources for example).
	 * @param x The initial x-position of the Actor.
	 * @param y The initial y-position of the Actor.
	 * @param vx The initial horizontal velocity of the Actor.
	 * @param vy The initial vertical velocity of the Actor.
	 */
	public Actor(Context context, int x, int y, int vx, int vy) {
		// Position and previous position are separate Point objects, so moving one never shifts
		// the other.
		position = new Point(x, y);
		previousPosition = new Point(x, y);
		velocity = new Point(vx, vy);
		createdTime = System.currentTimeMillis();
		// Subclasses set baseWidth only after this constructor returns, so the initial bounds are
		// an empty rectangle at (x, y) until computeBounds runs.
		updatedTime = System.currentTimeMillis();
		
		// the initial bounds use the base width for both sides
		bounds = new Rect(x - baseWidth / 2, y - baseWidth / 2, x + baseWidth / 2, y + baseWidth / 2);
	}
	
	/**
	 * Loads a bitmap from a resource id, and captures any OutOfMemoryErrors. We should do something
	 * to handle this if it happens (even just setting a default in code).
	 * @param context The context to use (for resource loading).
	 * @param resourceId The id of the resource.
	 */
	protected static Bitmap loadBitmap(Context context, int resourceId) {
		// Returns null when decoding runs out of memory, so callers must check the result before
		// using it.
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeResource(context.getResources(), resourceId);
		}
		catch(OutOfMemoryError ex) {
			// continue - DANGER although it must be acceptable
		}
		return bm;
	}
	
	/**
	 * Screen position size is based on character size and position after moving or jumping, and not
	 * by frame and image displayed. Box collider area.
	 * @param cameraX Camara position x.
	 * @param cameraY Camara position y.
	 */
	public Rect computeBounds(float cameraX, float cameraY) {
		// Uses the collision size, not the sprite size, and subtracts the camera so the rect is in
		// screen space. Example: x=100, collision width 40, cameraX=30 gives left 50 and right 90.
		// The same Rect is reused and returned each call.
		bounds.set((int)(this.position.getX() - this.getCollisionWidth() / 2 - cameraX),
				(int)(this.position.getY() - this.getCollisionHeight() / 2 - cameraY),
				(int)(this.position.getX() + this.getCollisionWidth() / 2 - cameraX),
				(int)(this.position.getY() + this.getCollisionHeight() / 2 - cameraY)
				);
		return this.bounds;
	}
	
	/**
	 * @return the state of this entity
	 */
	public PanelVisibility getState() {
		return this.state;
	}
	
	/**
	 * Sets the state of this entity.
	 * @param state The state to set.
	 */
	public void setState(PanelVisibility state) {
		this.state = state;
	}
	
	/**
	 * Returns the layer, the z position of this actor.
	 */
	public int getLayer() {
		return this.layer;
	}
	
	/**
	 * @return the width
	 */
	public int getCollisionWidth() {
		// A collision size of 0 falls back to the sprite size; a subclass that never sets height
		// collides with its full baseHeight.
		return (this.width != 0) ? this.width : this.baseWidth;
	}

	/**
	 * @return the height
	 */
	public int getCollisionHeight() {
		return (this.height != 0) ? this.height : this.baseHeight;
	}

	/**
	 * Obtains the x-position of the center of this character moved by velocity. Screen
	 * position center x.
	 */
	public float getCenterX() {
		return this.position.getX();
	}

	/**
	 * Obtains the y-position of the center of this character moved by velocity. Screen
	 * position center y.
	 */
	public float getCenterY() {
		return this.position.getY();
	}

	/**
	 * Obtains the left position of this character moved by velocity. Screen
	 * position left.
	 */
	public float getLeft() {
		// The edge getters use the sprite size, not the collision size, and halve with integer
		// division: a baseWidth of 41 gives an offset of 20.
		return this.position.getX() - this.baseWidth / 2;
	}

	/**
	 * Obtains the top position of this character moved by velocity. Screen
	 * position top.
	 */
	public float getTop() {
		return this.position.getY() - this.baseHeight / 2;
	}

	/**
	 * Obtains the bottom position of this character moved by velocity. Screen
	 * position bottom.
	 */
	public float getBottom() {
		return this.position.getY() + this.baseHeight / 2;
	}

	/**
	 * Obtains the right position of this character moved by velocity. Screen
	 * position right.
	 */
	public float getRight() {
		return this.position.getX() + this.baseWidth / 2;
	}
	
}
