/*
 * Builds platforms drawn with one of four bitmaps picked at random, using static bitmap and size
 * lists that all instances share. The constructor loads the lists once per load cycle and chooses
 * a frame. It then sets a width and height smaller than the bitmap, while the area still uses the
 * full size. getFrame serves the chosen bitmap and clears the loaded flag when that bitmap is null
 * or recycled.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class MeteorPlatform extends Platform
{

	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public MeteorPlatform( Context context, PlatformType type, int loc_x, int loc_y, int vel_x, int vel_y, int move_rangeX, int move_rangeY, int blinkPeriod )
	{
		super( context, loc_x, loc_y, vel_x, vel_y, move_rangeX, move_rangeY, blinkPeriod );
		loadResources(context);
		this.type = type;
		// With four frames, nextInt returns an index from 0 to 3.
		frame = random.nextInt( frameCount );
		baseWidth = (Integer)frameWidths.get( frame );
		baseHeight = (Integer)frameHeights.get( frame );
		// Width and height are each 28 less than the bitmap, but area uses the full size; a 100 by
		// 80 frame gives 72 by 52 with area 8000.
		width = baseWidth - 28;
		height = baseHeight - 28;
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
		Logger.info("[PlatformMeteor]", "loadResources start");
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add(loadBitmap(context, Drawable.platform_meteor0));
		frames.add(loadBitmap(context, Drawable.platform_meteor1));
		frames.add(loadBitmap(context, Drawable.platform_meteor2));
		frames.add(loadBitmap(context, Drawable.platform_meteor3));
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
		Logger.info("[PlatformMeteor]", "loadResources end");
	}
}
