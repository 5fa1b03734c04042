/*
 * Builds snowflake decoration layers drawn with one of five bitmaps picked at random. The bitmaps
 * and their sizes are kept in parallel static lists that every instance shares. Each constructor
 * checks that the lists are loaded, then keeps a random frame index and the matching size and
 * area. getFrame turns the index back into a bitmap, and when that bitmap is null or recycled it
 * resets the loaded flag, which triggers a full reload at the next construction.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class SnowflakeLayer extends LayerDecoration
{
	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public SnowflakeLayer(Context context, ParticleType layerType, int x, int y, int depth, int vx, int vy ) 
	{
		super(context, x, y, depth, vx, vy);
		loadResources(context);
		this.layerType = layerType;
		// With five frames, nextInt returns an index from 0 to 4.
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
		Logger.info("[LayerSnowflake]", "loadResources start");
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add(loadBitmap(context, Drawable.layer_snowflake0));
		frames.add(loadBitmap(context, Drawable.layer_snowflake1));
		frames.add(loadBitmap(context, Drawable.layer_snowflake2));
		frames.add(loadBitmap(context, Drawable.layer_snowflake3));
		frames.add(loadBitmap(context, Drawable.layer_snowflake4));
		frameCount = frames.size();
		for( int i = 0; i < frameCount; i++ )
		{
			// A bitmap that failed to load still gets a slot, as zero sizes, so the list positions
			// still match the five resources.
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
		Logger.info("[LayerSnowflake]", "loadResources end");
	}
}
