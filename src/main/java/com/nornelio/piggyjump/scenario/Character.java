package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.nornelio.piggyjump.common.Logger;

/**
 * Character.java
 * 
 * Player character, the pig!
 */
public class Character extends Actor {

	/**
	 * Each subclass constructor sets this after super returns; getCurrentFrame switches on it, and
	 * a switch on null throws NullPointerException.
	 */
	protected JumpMode kind = null;
	
	// behaviour fields
	private boolean dying = false;		// went off the top of the area
	private boolean bounced = false;	// bounced recently on a platform
	private boolean landed = false;		// touched the floor without bouncing
	private boolean stunned = false;	// stunned for a while
	private boolean reversed = false;	// reversed sprites and inverted gravity when climbing
	private boolean burnt = false;		// burnt sprites
	// power-up fields
	private boolean gravityIncreased = false;
	private boolean gravityDecreased = false;
	private boolean bounceIncreased = false;
	private boolean bounceDecreased = false;
	private boolean speedIncreased = false;
	private boolean speedDecreased = false;
	private boolean changed = false;
	
	/**
	 * Multiplies horizontal velocity in moveHorizontally, so -1 swaps left and right input.
	 */
	private int direction = 1;			// -1 while the horizontal controls are inverted
	private int boostFactor = 1;		// boosting, or normal
	private int frame = 0;			// current animation frame index
	private int displayFrame = 0;	// frame index actually shown
	private long bounceTime = 0; 	// the time in milliseconds when the pig bounced the last time
	private long stunTime = 0;		// stunned time
	private long gravityTime = 0;	// gravity time
	private long bounceBoostTime = 0;	// bounce time
	private long invertTime = 0;			// inversion time
	private long speedBoostTime = 0;		// speed time
	
	private float scale = 0;			// screen size and resolution scalar
	private float moveFactor = 0;		// constant for scaled movement
	private float gravity = 0;			// scaled gravity
	private float defaultGravity = 0;	// default regular level gravity
	private float bounceSpeed = 0;		// vertical speed after a bounce
	private float horizontalSpeed = 0;	// horizontal speed per unit of direction
	private float damping = 0;			// speed factor applied on hits
	private long now = 0;				// current time in ms
	
	/**
	 * New character object.
	 * @param context The context to use.
	 * @param x The initial x-position of the character (center).
	 * @param y The initial y-position of the character (center).
	 * @param scale The game scalar.
	 */
	public Character(Context context, int x, int y, float scale) {
		super(context, x, y, 0, 0);
		
		// apply aspect ratio scaling to movement
		this.scale = scale;
		// Positions advance by velocity * moveFactor * elapsedTime. Example at scale 1: velocity 2
		// with elapsedTime 0.1 moves 6 units.
		this.moveFactor = 30f * scale;

		// create a pig with some initial values
		this.gravity = 25f * scale;
		// Kept apart so an expiring gravity power-up can restore it.
		this.defaultGravity = this.gravity;
		this.bounceSpeed = 20f * scale;
		this.horizontalSpeed = 2f * scale;
		this.damping = 1f;
		
		Logger.debug("[Character]", "new character ("+scale+")");
	}
		
	/**
	 * Returns new Character based on the mode.
	 * @param context The application context (activity).
	 * @param mode The Character kind requested for creation.
	 * @param x The initial horizontal screen position of the Character.
	 * @param y The initial vertical screen position of the Character.
	 */
	public static Character createForMode(Context context, JumpMode mode, int x, int y, float scale) {
		// depending on level mode create the corresponding instances
		Character current = null;
		// Any mode other than the three listed falls back to the plain pig.
		switch(mode) {
		case NORMAL:
			current = new PigCharacter(context, x, y, scale);
			break;
		case PARACHUTE:
			current = new ParachuteCharacter(context, x, y, scale);
			break;
		case JETPACK:
			current = new JetpackCharacter(context, x, y, scale);
			break;
		default:
			// DANGER! display a warning of default mode not found
			current = new PigCharacter(context, x, y, scale);
			break;
		}
		return current;
	}
	
	/**
	 * Sets the sprite index and horizontal speed. Frames 0/1/2 are right/front/left while not
	 * moving down, 3/4/5 while moving down, 13/14/15 and 9/10/11 the reversed versions, and 6/7/8
	 * when burnt, which overrides the rest.
	 */
	public void moveHorizontally(float direction) {
		// direction is negative for left, positive for right and zero for none
		if(direction < 0) {
			if (velocity.getY() > 0) {
				if (!reversed) {
					frame = 5;
				}
				else {
					frame = 11;
				}
			} else {
				if (!reversed) {
					frame = 2;
				}
				else {
					frame = 15;
				}
			}
			// Burnt sprites win over the falling and reversed ones.
			if(burnt)
				frame = 8;
		} else if (direction > 0) {
			if (velocity.getY() > 0) {
				if (!reversed) {
					frame = 3;	
				}
				else {
					frame = 9;
				}
			} else {
				if (!reversed) {
					frame = 0;	
				}
				else {
					frame = 13;
				}
			}
			if(burnt)
				frame = 6;
		} else {
			if (velocity.getY() > 0) {
				if (!reversed) {
					frame = 4;	
				}
				else {
					frame = 10;
				}
			}
			else {
				if (!reversed) {
					frame = 1;	
				}
				else {
					frame = 14;
				}
			}
			if(burnt)
				frame = 7;
		}
		// set new speed along x-axis
		velocity.setX(horizontalSpeed * this.boostFactor * this.direction * direction);
	}
	
	/**
	 * Setter to define character as landed/stopped.
	 * @param landed
	 */
	public void setLanded(boolean landed) {
		this.landed = landed;
	}

	/**
	 * Returns true when a box defined by points overlaps (or is inside) a horizontal area. It
	 * includes the character radius.
	 * @param radius The radius size of the circle (as square).
	 * @param x1 X-position of first point.
	 * @param y1 Y-position of first point.
	 * @param x2 X-position of second point.
	 * @param y2 Y-position of second point.
	 * @param left The left position of the area.
	 * @param top The top position of the area.
	 * @param right The right position of the area.
	 * @param bottom The bottom position of the area.
	 */
	public boolean checkCollision(float radius, float x1, float y1, float x2, float y2,
			float left, float top, float right, float bottom) {
		// true if both points are horizontally within the area and the move crosses its top
		return (x1 + radius  >= left && x1 - radius <= right && x2 + radius  >= left && x2 - radius <= right && y1  <= top && y2 >= top);
	}

	/**
	 * Updates character (bouncing position, gravity, velocity). This version works for levels where
	 * the character bounces on a given level, or boundary.
	 * @param width The screen width (for collision).
	 * @param height The screen height (for collision).
	 * @param elapsedTime The time since last update.
	 * @param up The additional offset of the floor y-position to bounce on.
	 * @param autoBounce If the character bounces on the floor instead of landing.
	 */
	public boolean updateBounce(int width, int height, float elapsedTime, float up, boolean autoBounce) {
		// Stays false when either side wall was hit this step; true only when the move ended
		// between the walls. previousPosition is saved first so checkPlatformBounce can test the
		// segment crossed.
		boolean ret = false;

		// position before movement for later comparisons
		this.previousPosition.setPosition(this.position.getX(), this.position.getY());

		// gravity
		this.velocity.setY(this.velocity.getY() + this.gravity * elapsedTime);
		
		// perform movement
		this.position.setX(this.position.getX() + (this.velocity.getX() * moveFactor * elapsedTime));
		// Velocity already includes this step's gravity, so the new speed moves the pig this step.
		this.position.setY(this.position.getY() + (this.velocity.getY() * moveFactor * elapsedTime));

		// DANGER!! clean me!
		// bounce in floor if any
		if (this.position.getY() >= (this.baseHeight / 2) + height + up) {
			// reduce speed from generic damping
			this.velocity.setX(this.velocity.getX() * damping);
			
			// The floor test fires once the centre is half a sprite below height + up, i.e. the
			// top edge reached that line. Bouncing snaps back to that line with vy = -bounceSpeed
			// * damping: -20 at scale 1 with damping 1. Nothing in this method clears landed; only
			// setLanded does.
			if (autoBounce) {
				// bounce and slightly above
				this.position.setY((this.baseHeight / 2) + height + up);
				// invert vertical speed from generic damping
				this.velocity.setY(bounceSpeed * -1f * damping);
			} else {
				// do not bounce and indicate to caller of change
				landed = true;
			}
		}

		// check if hit left wall
		if (this.position.getX() < this.baseWidth / 2) {
			// Clamps to the wall and flips horizontal speed; damping also scales vertical speed on
			// a wall hit.
			this.position.setX(this.baseWidth / 2);
			this.velocity.setX(this.velocity.getX() * -1f * damping);
			this.velocity.setY(this.velocity.getY() * 1f * damping);
		}
		
		// check if hit right wall
		else if (this.position.getX() > width - (this.baseWidth / 2)) {
			this.position.setX(width - (this.baseWidth / 2));
			this.velocity.setX(this.velocity.getX() * -1f * damping);
			this.velocity.setY(this.velocity.getY() * 1f * damping);
		}
		else {
			ret = true;
		}
		
		return ret;
	}

	/**
	 * Updates the character 
	 * @param width The area width.
	 * @param height The area height.
	 * @param elapsedTime Time since last update.
	 * @param upside The additional offset of the vertical limits.
	 * @param gravity Activates/deactivates gravity (true/false).
	 * @param auto Activates/deactivates auto-bounce (true/false).
	 */
	public boolean updateFall(int width, int height, float elapsedTime, float upside, boolean gravity, boolean auto) {
		// position before movement for later comparisons
		this.previousPosition.setPosition(this.position.getX(), this.position.getY());

		// gravity
		if (gravity)
			this.velocity.setY(this.velocity.getY() + this.gravity * elapsedTime);
		else
			this.velocity.setY(this.gravity);
		
		// perform movement
		this.position.setX(this.position.getX() + (this.velocity.getX() * moveFactor * elapsedTime));
		// With gravity off, vy was set to the gravity value itself, so the fall runs at a constant
		// speed instead of accelerating.
		this.position.setY(this.position.getY() + (this.velocity.getY() * moveFactor * elapsedTime));

		// damp horizontal speed near the bottom
		if (this.position.getY() >= height - (this.baseHeight / 2)) {
			// Near the bottom, damping is applied here and again if the floor test below also
			// fires.
			this.velocity.setX(this.velocity.getX() * damping);
		}
		
		// DANGER!! clean me!
		// bounce on screen floor if any
		if (this.position.getY() >= (this.baseHeight / 2) + height + upside) {
			// reduce horizontal speed on bounce
			this.velocity.setX(this.velocity.getX() * damping);
			
			if (auto) {
				this.position.setY((this.baseHeight / 2) + height + upside);
				// invert vertical speed on bounce
				this.velocity.setY(bounceSpeed * -1f * damping);
			} else {
				// mark as landed
				landed = true;
			}
		}
		
		// we are dying if we get lost above the top
		dying = false;
		// Recomputed each step: true only while the bottom edge, less upside, is above 0. Example:
		// y=-40, baseHeight 60, upside 0 gives -10, so dying.
		if (this.position.getY() + (this.baseHeight/2) - upside < 0) {
			dying = true;
		}

		// check if hit left wall
		if (this.position.getX() < this.baseWidth / 2) {
			this.position.setX(this.baseWidth / 2);
			this.velocity.setX(this.velocity.getX() * -1f * damping);
			this.velocity.setY(this.velocity.getY() * 1f * damping);
		}
		
		// check if hit right wall
		else if (this.position.getX() > width - (this.baseWidth / 2)) {
			this.position.setX(width - (this.baseWidth / 2));
			this.velocity.setX(this.velocity.getX() * -1f * damping);
			this.velocity.setY(this.velocity.getY() * 1f * damping);
		}
		// Always true, unlike updateBounce.
		return true;
	}
	
	/**
	 * Self-explanatory. Detection overlapping with given rectangle. 
	 * @param rectangle Rectangle to overlap.
	 */	
	public boolean overlaps(Rect rectangle) {
		// Rect.intersect shrinks bounds to the overlap when it returns true, so computeBounds must
		// run again before bounds are reused.
		return this.bounds.intersect(rectangle);
	}
	
	/**
	 * Checks if this character has hit a platform, and bounces off it. Call only when the character
	 * is falling.
	 * @param bounds Unused.
	 * @param left The left position of the platform.
	 * @param top The top position of the platform.
	 * @param width The width of the platform.
	 * @param height The height of the platform.
	 */
	public boolean checkPlatformBounce(Rect bounds, float left, float top, float width, float height) {
		// The first test catches a falling pig whose bottom edge is inside the platform; the
		// second catches a fast fall that crossed the platform top between steps, using the
		// previous and current centres. Both use the collision width but the sprite height.
		// bounceTime starts the 300 ms bounce sprite in getCurrentFrame.
		boolean ret = false;
		
		// the pig is going down and hit any side of the platform
		if (this.velocity.getY() > 0	// the pig is going down
				&& this.position.getX() + (this.width / 2) > left 	// right of the pig is over left of platform
				&& this.position.getX() - (this.width / 2)  < left + width 	// left of the pig is over right of platform
				&& this.position.getY() + (this.baseHeight / 2) > top 	// bottom of the pig is over top of platform
				&& this.position.getY() + (this.baseHeight / 2) < top + height) {	// bottom of the pig is under bottom of platform
			// invert vertical velocity
			this.velocity.setY(-1 * this.bounceSpeed * this.damping);
			// set time
			this.bounceTime = System.currentTimeMillis();
			// indicate bounce
			this.bounced = true;
			// indicate hit
			ret = true;
		} else if (
				checkCollision(this.width / 2,
						this.previousPosition.getX(), this.previousPosition.getY(), this.position.getX(), this.position.getY(),
						left, top, left + width, top))
		{
			// DANGER-DRY!
			// invert vertical velocity
			this.velocity.setY(-1 * this.bounceSpeed * this.damping);
			// set time
			this.bounceTime = System.currentTimeMillis();
			// indicate bounce
			this.bounced = true;
			// indicate hit
			ret = true;
		}
		return ret;
	}
 	
	// set gravity for the pig
	public void setGravity(float gravity) {
		this.gravity = gravity;
		// Also replaces the default, so an active gravity power-up expires back to this value.
		this.defaultGravity = this.gravity;
	}

	// boost our speed if we are speed boosting
	public void setBoost(boolean boost) {
		if (boost) {
			// Speed is four times normal while boosting.
			this.boostFactor = 4;
		} else {
			this.boostFactor = 1;
		}
	}
		
	/**
	 * Only the left wall, shifted by left, is checked here. Always returns true.
	 */
	public boolean updateGround(int width, int height, float elapsedTime, float left, boolean autoBounce) {
		// position before movement for later comparisons
		this.previousPosition.setPosition(this.position.getX(), this.position.getY());

		// gravity
		this.velocity.setY(this.velocity.getY() + this.gravity * elapsedTime);

		// perform movement
		this.position.setX(this.position.getX() + (this.velocity.getX() * moveFactor * elapsedTime));
		this.position.setY(this.position.getY() + (this.velocity.getY() * moveFactor * elapsedTime));

		// Triggers with the centre half a sprite below height, but a bounce snaps the centre to
		// half a sprite above it, a full sprite higher.
		if (this.position.getY() >= (this.baseHeight / 2) + height) {

			this.velocity.setX(this.velocity.getX() * damping);
			
			if (autoBounce) {
				this.position.setY(height - (this.baseHeight / 2));
				//invert vertical speed
				this.velocity.setY(bounceSpeed * -1.0f * damping);
			} else {
				// mark as landed
				landed = true;
			}
		}
		
		// we are dying if we get lost above the top
		dying = false;
		// True only while the whole sprite is above the top edge.
		if ((this.position.getY() + (this.baseHeight / 2)) < 0) {
			dying = true;
		}

		if (this.position.getX() <  ( (this.baseWidth / 2)) + left) {
			this.position.setX(left + (this.baseWidth / 2));
			this.velocity.setX(this.velocity.getX() * -1.0f * damping);
			this.velocity.setY(1.0f * this.velocity.getY() * damping);
		}
				 
		return true;
	}

	public boolean overlapsArea(Rect rectangle, float left, float down, float width, float height) {
		return this.bounds.intersect(rectangle);
	}

	// reversed mode uses the reversed sprites and inverts gravity when climbing
	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}
	
	/**
	 * Both walls are shifted by left; the right wall sits at left + width. Always returns true.
	 */
	public boolean updateBothWalls(int width, int height, float elapsedTime, float left, boolean autoBounce) {

		this.previousPosition.setPosition(this.position.getX(), this.position.getY());

		// gravity along y-axis
		this.velocity.setY(this.velocity.getY() + this.gravity * elapsedTime);
		
		// perform movement
		this.position.setX(this.position.getX() + (this.velocity.getX() * moveFactor * elapsedTime));
		this.position.setY(this.position.getY() + (this.velocity.getY() * moveFactor * elapsedTime));

		// Same floor rule as updateGround: the bounce puts the pig a full sprite above the trigger
		// line.
		if (this.position.getY() >= (this.baseHeight / 2) + height) {
			//reduces horizontal speed
			this.velocity.setX(this.velocity.getX() * damping);
			
			if (autoBounce) {
				this.position.setY(height - (this.baseHeight / 2));
				//invert vertical speed
				this.velocity.setY(bounceSpeed * -1.0f * damping);
			} else {
				// mark as landed
				landed = true;
			}
		}
		
		// we are dying if we get lost above the top
		dying = false;
		if ((this.position.getY() + (this.baseHeight / 2)) < 0) {
			dying = true;
		}

		if (this.position.getX() <  ( (this.baseWidth / 2)) + left) {
			this.position.setX(left + (this.baseWidth / 2));
			this.velocity.setX(this.velocity.getX() * -1.0f * damping);
			this.velocity.setY(this.velocity.getY() * 1.0f * damping);
		}

		if (this.position.getX() >  width + left - (this.baseWidth / 2)) {
			this.position.setX(width + left - (this.baseWidth / 2));
			this.velocity.setX(this.velocity.getX() * -1.0f * damping);
			this.velocity.setY(this.velocity.getY() * 1.0f * damping);
		}
		return true;
	}

	// burnt mode uses the burnt sprites
	public void setBurnt(boolean burnt) {
		this.burnt = burnt;
	}
		
	/**
	 * Reversed mode pulls upward, so gravity is subtracted from vy.
	 */
	public boolean updateClimb(int width, int height, float elapsedTime, float left, boolean autoBounce) {

		this.previousPosition.setPosition(this.position.getX(), this.position.getY());

		// gravity
		if (!reversed)
		{
			this.velocity.setY(this.velocity.getY() + this.gravity * elapsedTime);
		}
		else
		{
			this.velocity.setY(this.velocity.getY() - this.gravity * elapsedTime);			
		}
		this.position.setX(this.position.getX() + (this.velocity.getX() * moveFactor * elapsedTime));
		this.position.setY(this.position.getY() + (this.velocity.getY() * moveFactor * elapsedTime));

		// cuts horizontal speed when reaching bottom
		if (this.position.getY() >= (this.baseHeight / 2) + height) {
			this.velocity.setX(this.velocity.getX() * damping);
			
			if (autoBounce) {
				this.position.setY(height - (this.baseHeight / 2));
				this.velocity.setY(bounceSpeed * -1.0f * damping);
			} else {
				landed = true;
			}
		}
		
		// never dying here, the character is kept below the top
		dying = false;
		// The pig is pinned at the top with no vertical speed, which is why dying stays false in
		// this mode.
		if (this.position.getY() < (this.baseHeight / 2)) {
			this.position.setY((this.baseHeight / 2));
			this.velocity.setY(0);
		}

		// check if hit left wall
		if (this.position.getX() <  ( (this.baseWidth / 2)) + left) {
			this.position.setX(left + (this.baseWidth / 2));
			this.velocity.setX(this.velocity.getX() * -1.0f * damping);
			this.velocity.setY(1.0f * this.velocity.getY() * damping);
		}
				 
		return true;
	}

	// manages object transformation and return current bitmap according to direction 
	public Bitmap getCurrentFrame() {

		// DANGER!! Magic numbers!
		now = System.currentTimeMillis();
		// Later checks override earlier ones: dying (12) beats stun and inversion (16), which beat
		// the bounce and landing sprites.
		this.displayFrame = frame;
		// check if bounced in order to change sprite
		if (bounced && kind == JumpMode.NORMAL) {
			// The bounce sprites 9-11 are used only for the plain pig; frame 0 maps to right, 2 to
			// left, anything else to front.
			switch(frame) {
			case 0:	// right
				displayFrame = 9;
				break;
			case 2:	// left
				displayFrame = 11;
				break;
			default:	// front
				displayFrame = 10;
				break;
			}
			// check when to return to normal
			if (now > bounceTime + 300L) {
				// The bounce sprite lasts 300 ms after the last platform hit.
				bounced = false;
			}
		}
		// checks if touched down
		else if (landed) {		
			// switches to landing sprites (number 6, 7, or 8)
			switch(frame) {
			case 0:	// right
				// Landing sprites 6-8 stay while landed is true; only setLanded clears it.
				displayFrame = 6;
				break;
			case 2:	// left
				displayFrame = 8;
				break;
			default:	// front
				displayFrame = 7;
				break;
			}
		}
		// checks for powerups timers			
		if (gravityIncreased || gravityDecreased) {
			// check timing to expire
			if (now > gravityTime + 5 * 1000L) { // TODO: add to app config
				// returns to normal gravity value
				this.gravity = this.defaultGravity;
				gravityIncreased = false;
				gravityDecreased = false;
				this.changed = true;
			}
		}
		if (bounceIncreased || bounceDecreased) {
			if (now > bounceBoostTime + 5 * 1000L) { // TODO: add to app config
				// Restores the constructor value, not any value a caller set in between;
				// halveBounce is undone too if it ran during the boost.
				this.bounceSpeed = 20f * this.scale;
				bounceIncreased = false;
				bounceDecreased = false;
				this.changed = true;
			}
		}
		if (speedIncreased || speedDecreased) {			
			if (now > speedBoostTime + 5 * 1000L) { // TODO: add to app config
				// Restores the constructor value of horizontal speed.
				this.horizontalSpeed = 2f * this.scale;
				speedIncreased = false;
				speedDecreased = false;
				this.changed = true;
			}
		}
		// checks if inverse state is ok or remove
		if (this.direction == -1) {
			// checks mirror value if is timed out
			if (now > invertTime + 5 * 1000L) { // TODO: add to app config
				// returns mirror state to normal
				this.direction = 1;
				// Each expiry sets changed, read through needsRefresh; starting a power-up clears
				// it.
				this.changed = true;				
			}
			// changes sprite for the sick pig
			else {
				this.displayFrame = 16;									
			}
		}
		// checks for stun state to return to normal
		if (stunned) {
			// Stun lasts 1 s, not the 5 s of the power-ups.
			if (now > stunTime + 1 * 1000L) { // TODO: add to app config
				// revert to normal state
				stunned = false;
				this.changed = true;
			}
			// changes sprite for the sick pig
			else {
				this.displayFrame = 16;									
			}
		}
		// is dying? then show the arrow sprite
		if (dying) {
			this.displayFrame = 12;
		}
		
		// discriminates call according to character kind
		Bitmap frame = null;
		// The local frame shadows the sprite index field from here on. getFrame returns null for
		// slots with no image, so callers must handle a null Bitmap.
		switch(kind) {
		case NORMAL:
			frame = PigCharacter.getFrame(this.displayFrame);
			break;
		case PARACHUTE:
			frame = ParachuteCharacter.getFrame(this.displayFrame);
			break;
		case JETPACK:
			frame = JetpackCharacter.getFrame(this.displayFrame);
			break;
		default:
			frame = PigCharacter.getFrame(this.displayFrame);
			break;
		}
		return frame;
	}
	
	public boolean isDying() {
		return this.dying;
	}

	
	public boolean isLanded() {
		return this.landed;
	}
	
	public boolean needsRefresh() {
		return this.changed;
	}
	
	public void startStun() {
		stunTime = System.currentTimeMillis();
		stunned = true;
		changed = false;
	}
	
	public boolean isStunned() {
		return stunned;
	}
	

	/**
	 * Repeated calls only restart the 5 s timer. Example at scale 1: 25 becomes 50, and from the
	 * decreased 12.5 it becomes 50 too.
	 */
	public void increaseGravity() {
		// no change if already increased
		if (!gravityIncreased) {
			// scale up twice from normal
			if (!gravityDecreased)
				this.gravity *= 2f;
			// scale up four times when it was decreased
			else
				this.gravity *= 4f;
		}
		gravityTime = System.currentTimeMillis();
		gravityIncreased = true;
		gravityDecreased = false;
		changed = false;
	}
	
	/**
	 * Example at scale 1: 25 becomes 12.5, and from the increased 50 it becomes 12.5 too.
	 */
	public void decreaseGravity() {
		// no change if already decreased
		if (!gravityDecreased) {
			// scale down twice from normal
			if (!gravityIncreased)
				this.gravity /= 2f;
			// scale down four times when it was increased
			else
				this.gravity /= 4f;
		}
		gravityTime = System.currentTimeMillis();
		gravityIncreased = false;
		gravityDecreased = true;
		changed = false;
	}
	
	/**
	 * No scale factor here: 20 becomes 40, and from the decreased 10 it becomes 40.
	 */
	public void increaseBounce() {
		// no change if already increased
		if (!bounceIncreased) {
			// scale up twice from normal
			if (!bounceDecreased)
				this.bounceSpeed *= 2f;
			// scale up four times when it was decreased
			else
				this.bounceSpeed *= 4f;
		}
		bounceBoostTime = System.currentTimeMillis();
		bounceIncreased = true;
		bounceDecreased = false;
		changed = false;
	}
	
	/**
	 * Example: 20 becomes 10, and from the increased 40 it becomes 10.
	 */
	public void decreaseBounce() {
		// no change if already decreased
		if (!bounceDecreased) {
			// scale down twice from normal
			if (!bounceIncreased)
				this.bounceSpeed /= 2f;
			// scale down four times when it was increased
			else
				this.bounceSpeed /= 4f;
		}
		bounceBoostTime = System.currentTimeMillis();
		bounceIncreased = false;
		bounceDecreased = true;
		changed = false;
	}
	
	/**
	 * Sets no power-up flag, so the timed expiry restores the bounce only if a bounce power-up is
	 * active.
	 */
	public void halveBounce() {
		this.bounceSpeed /= 2f;
	}
	
	/**
	 * Each call restarts the 5 s inversion; while it lasts the sick sprite 16 is shown.
	 */
	public void reverseDirection() {
		invertTime  = System.currentTimeMillis();
		this.direction = -1;
		changed = false;		
	}
	
	/**
	 * Example at scale 1: 2 becomes 4, and from the decreased 1 it becomes 4.
	 */
	public void increaseSpeed() {
		// no change if already increased
		if (!speedIncreased) {
			// scale up twice from normal
			if (!this.speedDecreased)
				this.horizontalSpeed *= 2f;
			// scale up four times when it was decreased
			else
				this.horizontalSpeed *= 4f;
		}
		speedBoostTime = System.currentTimeMillis();
		this.speedIncreased = true;
		this.speedDecreased = false;
		this.changed = false;
	}

	/**
	 * Example at scale 1: 2 becomes 1, and from the increased 4 it becomes 1.
	 */
	public void decreaseSpeed() {
		// no change if already decreased
		if (!this.speedDecreased) {
			// scale down twice from normal
			if (!this.speedIncreased)
				this.horizontalSpeed /= 2f;
			// scale down four times when it was increased
			else
				this.horizontalSpeed /= 4f;
		}
		speedBoostTime = System.currentTimeMillis();
		this.speedIncreased = false;
		this.speedDecreased = true;
		this.changed = false;
	}
}
