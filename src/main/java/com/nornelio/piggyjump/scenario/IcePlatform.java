/*
 * Builds platforms drawn with one of three bitmaps picked at random. The bitmaps and their sizes
 * are held in static parallel lists that every instance shares. The constructor fills the lists
 * once, then keeps a random frame index and takes its size from them. getFrame looks up the same
 * index for drawing, and it clears the loaded flag when a bitmap is null or recycled, so the next
 * construction reloads.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class IcePlatform extends Platform
{

	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public IcePlatform( Context context, PlatformType type, int loc_x, int loc_y, int vel_x, int vel_y, int move_rangeX, int move_rangeY, int blinkPeriod )
	{
		super( context, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod );
		// This runs after the superclass constructor and before the frame pick, because the pick
		// reads frameCount and the size lists.
		loadResources(context);
		this.type = type;
		frame = random.nextInt( frameCount );
		baseWidth = (Integer)frameWidths.get( frame );
		baseHeight = (Integer)frameHeights.get( frame );
		area = baseWidth * baseHeight;
	}

	public static Bitmap getFrame( int f )
	{
		if( frames.get( f ) == null || ((Bitmap)frames.get( f )).isRecycled( ) )
		{
			loaded = false;
			return null;
		}
		return (Bitmap)frames.get( f );
	}
	
	private static void loadResources(Context context)
	{
		if( loaded == true ) return;
		Logger.info("[PlatformIce]", "loadResources start");
		// The flag is set before the bitmaps load, so a null bitmap is not retried until getFrame
		// meets it and resets the flag.
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add(loadBitmap(context, Drawable.platform_ice0));
		frames.add(loadBitmap(context, Drawable.platform_ice1));
		frames.add(loadBitmap(context, Drawable.platform_ice2));
		frameCount = frames.size();
		for( int i = 0; i < frameCount; i++ )
		{
			if( frames.get( i ) != null )
			{
				frameWidths.add(( (Bitmap)frames.get( i )).getWidth( ) );
				frameHeights.add( ( (Bitmap)frames.get( i )).getHeight( ) );
			}
			else
			{
				frameWidths.add( 0 );
				frameHeights.add( 0 );
			}
		}
		Logger.info("[PlatformIce]", "loadResources end");
	}
}
