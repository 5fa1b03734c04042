/*
 * Builds smoke decoration layers that each use one of three bitmaps picked at random. The bitmaps
 * and their sizes sit in static lists that all instances share. The constructor loads the lists
 * once, then chooses a frame and sizes itself from it. getFrame returns that bitmap for drawing,
 * and when the bitmap is null or recycled it clears the loaded flag so a later construction
 * reloads all three.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class SmokeLayer extends LayerDecoration
{
	private static ArrayList frames = new ArrayList( );
	private static ArrayList frameWidths = new ArrayList( );
	private static ArrayList frameHeights = new ArrayList( );
	
	private static boolean loaded = false;
	private static int frameCount = 0;
	
	public SmokeLayer( Context context, ParticleType layerType, int x, int y, int depth, int vx, int vy )
	{
		super(context, x, y, depth, vx, vy);
		loadResources(context);
		this.layerType = layerType;
		// This runs after loadResources, because nextInt needs frameCount above zero; with three
		// frames it returns 0, 1 or 2.
		frame = random.nextInt( frameCount );
		baseWidth = (Integer)frameWidths.get( frame );
		baseHeight = (Integer)frameHeights.get( frame );
		area = baseWidth * baseHeight;
	}

	public static Bitmap getFrame(int f)
	{
		// Returns null in this case, and the loaded flag stays cleared until a constructor
		// rebuilds the lists.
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
		Logger.info("[LayerSmoke]", "loadResources start");
		loaded = true;
		// a reload replaces what an earlier load left, so the indices stay as they were
		frames.clear();
		frameWidths.clear();
		frameHeights.clear();
		frames.add(loadBitmap(context, Drawable.layer_smoke0));
		frames.add(loadBitmap(context, Drawable.layer_smoke1));
		frames.add(loadBitmap(context, Drawable.layer_smoke2));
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
		Logger.info("[LayerSmoke]", "loadResources end");
	}
}
