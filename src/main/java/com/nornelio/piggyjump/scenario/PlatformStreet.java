/*
 * A platform whose image is one of three bitmaps kept in class-wide lists. The first constructor
 * call loads them, and every later instance reuses them. Each constructor picks a random index and
 * takes its size from the cached width and height lists. getFrame hands out the bitmap at an
 * index; when that bitmap is missing or recycled, it returns null and clears the loaded flag so
 * the next constructor reloads all three.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class PlatformStreet  extends Platform
{
	/**
	 * bitmaps, widths and heights are parallel lists indexed by frame. A failed decode still adds
	 * an entry (null bitmap, size 0), so every index stays aligned.
	 */
	private static ArrayList<Bitmap> bitmaps   	= new ArrayList<Bitmap>();
	private static ArrayList<Integer> widths   	= new ArrayList<Integer>();
	private static ArrayList<Integer> heights  	= new ArrayList<Integer>();
	private static boolean resourcesLoaded   	= false;
	private static int resourceCount 			= 0;
	
	public PlatformStreet(Context ctx, PlatformType type, 
			int x, int y, 
			int velocityX, int velocityY,
			int rangeX, int rangeY,
			int blinkPeriod)
	{
		super(ctx, x, y, velocityX, velocityY, rangeX, rangeY, blinkPeriod);
		loadResources(ctx);
		
		this.type	= type;
		// After any load resourceCount is 3, even when a decode returned null, so frame is 0..2
		// and nextInt never gets a zero bound.
		frame 		= random.nextInt(resourceCount);
		baseWidth	= widths.get(frame);
		baseHeight	= heights.get(frame);
		// area is based on the image size.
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
			Logger.info("[PlatformStreet]", "loadResources start");
			resourcesLoaded	= true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			bitmaps.clear();
			widths.clear();
			heights.clear();
	
			bitmaps.add(loadBitmap(ctx, Drawable.platform_street0));
			bitmaps.add(loadBitmap(ctx, Drawable.platform_street1));
			bitmaps.add(loadBitmap(ctx, Drawable.platform_street2));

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
			Logger.info("[PlatformStreet]", "loadResources end");
		}
	}
}
