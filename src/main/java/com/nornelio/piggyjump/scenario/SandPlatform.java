/*
 * A platform whose image is one of three bitmaps kept in class-wide lists. The first constructor
 * call loads them, and every later instance reuses them. Each new instance takes a random index
 * and copies that image's width and height from the cached lists. getFrame returns the bitmap at
 * an index, or returns null and clears the loaded flag when it is missing or recycled, so the
 * following constructor call reloads the whole set.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class SandPlatform  extends Platform
{
	/**
	 * Parallel lists indexed by frame: a failed decode still adds a null bitmap and a 0 by 0 size,
	 * keeping all three lists the same length.
	 */
	private static ArrayList<Bitmap> bitmaps   	= new ArrayList<Bitmap>();
	private static ArrayList<Integer> widths   	= new ArrayList<Integer>();
	private static ArrayList<Integer> heights  	= new ArrayList<Integer>();
	private static boolean resourcesLoaded   	= false;
	private static int resourceCount 			= 0;
	
	public SandPlatform(Context ctx, PlatformType type, 
			int x, int y, 
			int velocityX, int velocityY,
			int rangeX, int rangeY,
			int blinkPeriod)
	{
		super(ctx, x, y, velocityX, velocityY, rangeX, rangeY, blinkPeriod);
		loadResources(ctx);
		
		this.type	= type;
		// resourceCount is 3 after any load, so frame is 0..2.
		frame 		= random.nextInt(resourceCount);
		baseWidth	= widths.get(frame);
		baseHeight	= heights.get(frame);
		// area comes from the image size.
		area 		= baseWidth * baseHeight;
	}
	
	public static
	Bitmap getFrame(int index)
	{
		if (bitmaps.get(index) == null || bitmaps.get(index).isRecycled())
		{
			// Trigger resources to be loaded again.
			resourcesLoaded = false;
			return null;
		}
		return bitmaps.get(index);
	}
	
	private static
	void loadResources(Context ctx)
	{
		// Only load the resources once for all objects.
		if (resourcesLoaded == false)
		{
			Logger.info("[PlatformSand]", "loadResources start");
			resourcesLoaded	= true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			bitmaps.clear();
			widths.clear();
			heights.clear();
	
			bitmaps.add(loadBitmap(ctx, Drawable.platform_sand0));
			bitmaps.add(loadBitmap(ctx, Drawable.platform_sand1));
			bitmaps.add(loadBitmap(ctx, Drawable.platform_sand2));

			resourceCount = bitmaps.size();
			for (int i = 0; i < resourceCount; i++)
			{
				if (bitmaps.get(i) != null)
				{
					widths.add(bitmaps.get(i).getWidth());
					heights.add(bitmaps.get(i).getHeight());
				}
				else
				{
					widths.add(0);
					heights.add(0);
				}
			}
			Logger.info("[PlatformSand]", "loadResources end");
		}
	}
}
