/*
 * Draws its bitmap tiled across the view and shifted left by an offset that each advance() call
 * grows by step pixels, repainting each time.
 */
package com.nornelio.piggyjump.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ParallaxView extends ImageView {
	
	private Bitmap bitmap = null;
	private int bitmapWidth = 0;
	private int step = 1;
	
	private int offset = 0;
	 
	public ParallaxView(Context context) {
		super(context);
	}

	public ParallaxView(Context context, AttributeSet aset) {
		super(context, aset);
	}
	
	public ParallaxView(Context context, AttributeSet aset, int defStyle) {
		super(context, aset, defStyle);
	}
	
	public void advance() {
		offset += step;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			// Tiles = view width / tile width + 2, so a shift of up to one tile leaves no gap;
			// e.g. 480/200+2 = 4 tiles cover 800 pixels.
			for (int i = 0; i < (canvas.getWidth()/bitmapWidth+2); i++) {
				canvas.drawBitmap(bitmap, i * bitmapWidth - offset, 0, null);
			}
			
			// Wrapping to under one tile keeps the pattern repeating and stops offset growing.
			if (offset > bitmapWidth) {
				offset %= bitmapWidth;
			}
		}		
	}
	
	public void setBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
		this.bitmap = bitmap;
		
		if (this.bitmap != null) {
			bitmapWidth = this.bitmap.getWidth();
		}
	}
	
	public void setStep(int step) {
		this.step = step;
	}
}
