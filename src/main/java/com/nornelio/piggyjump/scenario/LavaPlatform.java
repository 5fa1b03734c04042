/*
 * Builds platforms that use one of three bitmaps chosen at random. The bitmaps and their sizes are
 * held in static lists shared by all instances. The constructor loads the lists when the loaded
 * flag is off, stores a random frame index, and sets its size and area from that frame. getFrame
 * returns the bitmap for that index, or null after clearing the flag when the bitmap is absent or
 * recycled.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class LavaPlatform extends Platform
{

	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public LavaPlatform( Context context, PlatformType type, int loc_x, int loc_y, int vel_x, int vel_y, int move_rangeX, int move_rangeY, int blinkPeriod )
	{
		super( context, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod );
		loadResources(context);
		this.type = type;
		frame = random.nextInt( frameCount );
		baseWidth = (Integer)frameWidths.get( frame );
		baseHeight = (Integer)frameHeights.get( frame );
		// Area is the full bitmap size; for example, 96 by 32 gives 3072, and a frame that failed
		// to load gives 0.
		area = baseWidth * baseHeight;
	}

	public static Bitmap getFrame( int f )
	{
		// Both cases force a reload on the next construction, since loadResources rebuilds all
		// three lists together.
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
		Logger.info("[PlatformLava]", "loadResources start");
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add(loadBitmap(context, Drawable.platform_lava0));
		frames.add(loadBitmap(context, Drawable.platform_lava1));
		frames.add(loadBitmap(context, Drawable.platform_lava2));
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
		Logger.info("[PlatformLava]", "loadResources end");
	}
}
