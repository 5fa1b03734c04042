/*
 * Builds platforms that use one of three bitmaps chosen at random. The bitmaps, widths and heights
 * are kept in parallel static lists that every instance shares. The constructor loads the lists
 * only while the loaded flag is false, then picks a frame. getFrame serves drawing from the same
 * lists and resets the flag when a bitmap has been recycled, so the following construction loads
 * fresh copies.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class GrassPlatform extends Platform
{

	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public GrassPlatform( Context context, PlatformType type, int loc_x, int loc_y, int vel_x, int vel_y, int move_rangeX, int move_rangeY, int blinkPeriod )
	{
		super( context, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod );
		loadResources(context);
		this.type = type;
		// With three frames, nextInt returns 0, 1 or 2, and that index also picks the size; for
		// example, a 120 by 40 frame gives area 4800.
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
		// Repeat calls return here, so only the first construction after a reset pays the cost of
		// loading.
		if( loaded == true ) return;
		Logger.info("[PlatformGrass]", "loadResources start");
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add(loadBitmap(context, Drawable.platform_grass0));
		frames.add(loadBitmap(context, Drawable.platform_grass1));
		frames.add(loadBitmap(context, Drawable.platform_grass2));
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
		Logger.info("[PlatformGrass]", "loadResources end");
	}
}
