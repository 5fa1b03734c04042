/*
 * Base class for platforms. It moves a platform back and forth inside a box around its start point
 * and drives a blink toggle. It also switches to falling, which removes the box limits. The create
 * factory picks the subclass for each PlatformType, and each subclass sets type and frame.
 * getFrameBitmap then uses those two fields to fetch the bitmap from that subclass's shared static
 * frames. Call startFalling only once the platform should drop, because falling is never reset.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

public class Platform extends Actor
{
	/**
	 * One generator shared by every subclass to pick a random frame index.
	 */
	protected static Random random = new Random( );
	
	protected PlatformType type = null;
	protected int frame = 0;
	
	private int blinkPeriod = 0;
	private int blinkCounter = 0;
	private boolean blinkOn = false;
	
	/**
	 * These bounds are fixed at construction; for example, loc_x 100 with move_rangeX 50 gives
	 * minX 50 and maxX 150.
	 */
	private int minX = 0;
	private int maxX = 0;
	private int minY = 0;
	private int maxY = 0;
	
	private boolean falling = false;
	
	public Platform( Context context, int loc_x, int loc_y, int vel_x, int vel_y, int move_rangeX, int move_rangeY, int blinkPeriod)
	{
		super(context, loc_x, loc_y, vel_x, vel_y);
		this.minX = loc_x - move_rangeX;
		this.maxX = loc_x + move_rangeX;
		this.minY = loc_y - move_rangeY;
		this.maxY = loc_y + move_rangeY;
		this.blinkPeriod = blinkPeriod;
	}
	
	/**
	 * Any type without its own case, such as one added later, gets a grass platform.
	 */
	public static Platform create( Context context,
			PlatformType type,
			int loc_x,
			int loc_y,
			int vel_x,
			int vel_y,
			int move_rangeX,
			int move_rangeY,
			int blinkPeriod )
	{
		switch( type )
		{
			case CUBES:
				return new CubePlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case DIRT:
				return new DirtPlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case GRASS:
				return new GrassPlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case ICE:
				return new IcePlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case LAVA:
				return new LavaPlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case METEOR:
				return new MeteorPlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case SAND:
				return new SandPlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case STREET:
				return new PlatformStreet(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			case TRUNK:
				return new PlatformTrunk(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
			default:
				return new GrassPlatform(context, type, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod);
		}
	}
	
	/**
	 * Returns false only when both velocity parts are zero, in which case nothing moves. Otherwise
	 * the step is velocity times delta; for example, 60 times 0.5 moves 30. If the platform passes
	 * a bound, it is clamped to the bound and that velocity part is negated, so at 160 with maxX
	 * 150 it is set to 150 and vx becomes -60.
	 */
	public boolean update( float delta )
	{
		boolean changed = true;
		if( velocity.getX( ) == 0 && velocity.getY( ) == 0 ) changed = false;
		else
		{
			position.setX( position.getX( ) + velocity.getX( ) * delta );
			position.setY( position.getY( ) + velocity.getY( ) * delta );
			// bounce back at the movement bounds unless the platform is falling
			if( !falling )
			{
				if( velocity.getY( ) != 0 )
				{
					if( position.getY( ) >= maxY )
					{
						position.setY( maxY );
						velocity.setY( velocity.getY( ) * -1 );
					}
					else if( position.getY( ) <= minY )
					{
						position.setY( minY );
						velocity.setY( velocity.getY( ) * -1 );
					}
				}
				if( velocity.getX( ) != 0 )
				{
					if( position.getX( ) >= maxX )
					{
						position.setX( maxX );
						velocity.setX( velocity.getX( ) * -1 );
					}
					else if( position.getX( ) <= minX )
					{
						position.setX( minX );
						velocity.setX( velocity.getX( ) * -1 );
					}
				}
			}
		}
		return changed;
	}
	
	public Bitmap getFrameBitmap( )
	{
		Bitmap bitmap = null;
		switch( type )
		{
			case CUBES:
				bitmap = CubePlatform.getFrame( frame );
				break;
			case DIRT:
				bitmap = DirtPlatform.getFrame( frame );
				break;
			case GRASS:
				bitmap = GrassPlatform.getFrame( frame );
				break;
			case ICE:
				bitmap = IcePlatform.getFrame( frame );
				break;
			case LAVA:
				bitmap = LavaPlatform.getFrame( frame );
				break;
			case METEOR:
				bitmap = MeteorPlatform.getFrame( frame );
				break;
			case SAND:
				bitmap = SandPlatform.getFrame( frame );
				break;
			case STREET:
				bitmap = PlatformStreet.getFrame( frame );
				break;
			case TRUNK:
				bitmap= PlatformTrunk.getBitmap( frame, falling );
				break;
			default:
				bitmap = GrassPlatform.getFrame( frame );
				break;
		}
		return bitmap;
	}
	
	/**
	 * Call this once per tick. With period 3, the first toggle comes on the fourth call and then
	 * every third call. With period 0, blinkOn never changes.
	 */
	public boolean blink( )
	{
		if( blinkPeriod != 0 && blinkCounter >= blinkPeriod )
		{
			blinkCounter = 0;
			blinkOn = !blinkOn;
		}
		blinkCounter++;
		return blinkOn;
	}
	
	public boolean isFalling( )
	{
		return falling;
	}
	
	/**
	 * Setting the period to 0 and blinkOn to false makes blink return false from now on. Since
	 * falling skips the bounds checks in update, the velocity of (0, 180) then applies with no
	 * bounce.
	 */
	public void startFalling( )
	{
		falling = true;
		blinkPeriod = 0;
		blinkOn = false;
		velocity.setPosition( 0.0F, 180.0F );
	}
}
