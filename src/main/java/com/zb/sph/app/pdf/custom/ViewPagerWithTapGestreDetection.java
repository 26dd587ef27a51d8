/*
 * A ViewPager that reports single taps through ImageOnTapCallback and lets page swipes start only
 * while the PDF view is zoomed out. dispatchTouchEvent feeds every event to a GestureDetector
 * before normal dispatch, so taps are seen even when a child consumes them. onInterceptTouchEvent
 * tracks secondary pointers, then checks the static SPHPDFLayoutView.isZoomedOut flag before
 * letting the pager take over a gesture.
 */
package com.zb.sph.app.pdf.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerWithTapGestreDetection extends ViewPager {

	private GestureDetector.OnGestureListener gestureListener;
	private GestureDetector gestureDetector;
	private long lastTapTime = -1;
	private boolean pointerDownSeen = false;
	private boolean pointerUpSeen = false;
	private ImageOnTapCallback imageOnTapCallback ;

	public ViewPagerWithTapGestreDetection(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			imageOnTapCallback =null;
			gestureListener = new TapGestureListener();
			gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
		} catch (Exception ex) {
			Log.e(ex.getMessage(), ex.getMessage());
		}
	}

	public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {

			return super.onDoubleTap(e);
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// onSingleTapConfirmed fires only after the double-tap timeout passes with no second
			// tap, so a double tap never reaches the callback. With a null callback, taps do
			// nothing.
			if (imageOnTapCallback != null) {
				imageOnTapCallback.onImageTap();
			}
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = true;
		try {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_UP:
					// The pointer flags are cleared on the final up only when a secondary pointer
					// down and up were not both seen.
					if (!pointerDownSeen || !pointerUpSeen) {
						pointerUpSeen = false;
						pointerDownSeen = false;
					}
					break;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_CANCEL:
					float lastTapX = ev.getX();
					long diff = System.currentTimeMillis() - lastTapTime;

					if (diff < ViewConfiguration.getDoubleTapTimeout()) {
						lastTapTime = -1;
					}
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					pointerDownSeen = true;
					break;
				case MotionEvent.ACTION_POINTER_UP:
					pointerUpSeen = true;
					break;
				default:
					break;

			}

			// While zoomed in, the pager never intercepts, leaving the drag to the child so it
			// pans the page instead of switching pages.
			if(SPHPDFLayoutView.isZoomedOut){
				// page swiping is only allowed while the PDF page is not zoomed in
				if(super.onInterceptTouchEvent(ev)){
					return intercepted;
				}
			}

			intercepted = false;

		}catch (IllegalArgumentException ex){}
		// An IllegalArgumentException thrown before intercepted is cleared leaves it true, so the
		// pager takes the gesture.
		return intercepted ;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	public void setImageOnTapCallback(ImageOnTapCallback imageOnTapCallback) {
		this.imageOnTapCallback = imageOnTapCallback;
	}

	public ImageOnTapCallback getImageOnTapCallback() {
		return imageOnTapCallback;
	}
	
}
