/*
 * Classifies a scroll as vertical when the vertical distance is larger than the horizontal one.
 * For example, dx 3 and dy -5 gives true, while dx 4 and dy 4 gives false. The float overload
 * applies the same test without MotionEvents.
 */
package com.selsadex.zb.smoothswipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Return true if detect Y scroll else return false
public class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean retn = false;
		
		try {
			
			retn = Math.abs(distanceY) > Math.abs(distanceX);
		} catch (Exception e) {
		}

		return retn;
	}

	public boolean onScroll(float distanceX, float distanceY) {
		boolean retn = false;
		
		try {
			retn = Math.abs(distanceY) > Math.abs(distanceX);
		} catch (Exception e) {
		}

		return retn;
	}
	
}
