/*
 * Builds star decoration layers that use one of three bitmaps chosen at random. The bitmaps and
 * their sizes are held in static lists that all instances share. The constructor loads the lists
 * when needed, picks a frame, and sets its size and area. getFrame returns the bitmap for drawing;
 * if the bitmap is null or recycled, it returns null and clears the loaded flag so the next
 * construction reloads.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class StarLayer extends LayerDecoration
{
	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public StarLayer(Context context, ParticleType layerType, int x, int y, int depth, int vx, int vy )
	{
		super(context, x, y, depth, vx, vy);
		loadResources(context);
		this.layerType = layerType;
		frame = random.nextInt( frameCount );
		baseWidth = (Integer)frameWidths.get( frame );
		baseHeight = (Integer)frameHeights.get( frame );
		// For example, a 16 by 16 frame gives area 256, and a frame that failed to load gives 0.
		area = baseWidth * baseHeight;
	}

	public static Bitmap getFrame(int f)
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
		// Later constructions return here, so all stars share one loaded copy of each bitmap.
		if( loaded == true ) return;
		Logger.info("[LayerStar]", "loadResources start");
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add( loadBitmap(context, Drawable.layer_star0) );
		frames.add( loadBitmap(context, Drawable.layer_star1) );
		frames.add( loadBitmap(context, Drawable.layer_star2) );
		frameCount = frames.size( );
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
		Logger.info("[LayerStar]", "loadResources end");
	}
}
