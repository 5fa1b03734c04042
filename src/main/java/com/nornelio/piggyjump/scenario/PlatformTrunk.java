/*
 * A platform drawn from three image pairs kept in class-wide lists. The first constructor call
 * loads them, and every later instance reuses them. Each instance picks a random pair index, takes
 * its size from the plain image of that pair, and uses a collision box smaller than the image.
 * getBitmap returns the plain or flipped image of a pair; it returns null and clears the loaded
 * flag when the plain one is missing or recycled, so the next constructor reloads all six.
 */
package com.nornelio.piggyjump.scenario;

import android.content.Context;
import android.graphics.Bitmap;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.common.Logger;

import java.util.ArrayList;

public class PlatformTrunk  extends Platform
{
	private static ArrayList<Bitmap> bitmaps   	= new ArrayList<Bitmap>();
	/**
	 * altBitmaps holds the image returned for a flipped request at the same index as bitmaps. The
	 * interleaved adds in loadResources pair resources 0/1, 2/3 and 4/5.
	 */
	private static ArrayList<Bitmap> altBitmaps = new ArrayList<Bitmap>();
	private static ArrayList<Integer> widths   	= new ArrayList<Integer>();
	private static ArrayList<Integer> heights  	= new ArrayList<Integer>();
	private static boolean resourcesLoaded   	= false;
	private static int resourceCount 			= 0;
	
	public PlatformTrunk(Context ctx, PlatformType type, 
			int x, int y, 
			int velocityX, int velocityY,
			int rangeX, int rangeY,
			int blinkPeriod)
	{
		super(ctx, x, y, velocityX, velocityY, rangeX, rangeY, blinkPeriod);
		loadResources(ctx);

		this.type	= type;
		frame 		= random.nextInt(resourceCount);
		baseWidth	= widths.get(frame);
		baseHeight	= heights.get(frame);
		// The box is trimmed by 5 in width and 10 in height while area keeps the full image: a
		// 120x40 image gives a 115x30 box and an area of 4800.
		this.width  = baseWidth  - 5;
		this.height = baseHeight - 10;
		area 		= baseWidth * baseHeight;
	}
	
	public static
	Bitmap getBitmap(int index, boolean flipped)
	{
		if (bitmaps.get(index) == null || bitmaps.get(index).isRecycled())
		{
			// Trigger bitmaps to be loaded again.
			resourcesLoaded = false;
			return null;
		}
		return flipped == false ? bitmaps.get(index) : altBitmaps.get(index);
	}
	
	private static
	void loadResources(Context ctx)
	{
		// Only load the resources once for all objects.
		if (resourcesLoaded == false)
		{
			Logger.info("[PlatformTrunk]", "loadResources start");
			resourcesLoaded	= true;
			// a reload replaces what an earlier load left, so the indices stay as they were
			bitmaps.clear();
			altBitmaps.clear();
			widths.clear();
			heights.clear();
	
			bitmaps.add(loadBitmap(ctx, Drawable.platform_trunk0));
			altBitmaps.add(loadBitmap(ctx, Drawable.platform_trunk1));
			bitmaps.add(loadBitmap(ctx, Drawable.platform_trunk2));
			altBitmaps.add(loadBitmap(ctx, Drawable.platform_trunk3));
			bitmaps.add(loadBitmap(ctx, Drawable.platform_trunk4));
			altBitmaps.add(loadBitmap(ctx, Drawable.platform_trunk5));

			// Sizes come from the plain images only; the flipped list adds no entries to widths or
			// heights.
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
			Logger.info("[PlatformTrunk]", "loadResources end");
		}
	}
}
