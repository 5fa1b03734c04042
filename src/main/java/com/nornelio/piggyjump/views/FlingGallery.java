/*
 * Turns every fling into a one-item step: a swipe ending right of where it started acts as a left
 * D-pad press, any other as a right press, so velocity is ignored.
 */
package com.nornelio.piggyjump.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class FlingGallery extends Gallery {
	
	public FlingGallery(Context context) {
		super(context);
	}
	
	public FlingGallery(Context context, AttributeSet attr) {
		super(context, attr);
	}
	 
	public FlingGallery(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX , float velocityY) {
		
		// Only the start and end x positions decide direction; a fling with no horizontal movement
		// counts as rightward.
		if (e2.getX() > e1.getX()) {
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		
		return true;
	}
}
