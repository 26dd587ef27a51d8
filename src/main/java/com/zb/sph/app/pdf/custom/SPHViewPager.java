/*
 * A ViewPager whose swiping can be switched off and which reports drags pushing past either end of
 * its pages. On each move it compares the finger's x with the x at touch down. Dragging right on
 * the first page calls onSwipeOutStart and dragging left on the last page calls onSwipeOutEnd,
 * once per move event.
 */
package com.zb.sph.app.pdf.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SPHViewPager extends ViewPager {
	protected boolean swipeEnabled = true;
	protected float lastTouchX;
	protected OnSwipeOutListener swipeOutListener;

	public SPHViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!swipeEnabled)
			return false;
		float lastMoveX = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = lastMoveX;
			break;
		case MotionEvent.ACTION_MOVE:
			if(lastTouchX < lastMoveX && getCurrentItem() == 0) {
				// The listener is used without a null check, so setOnSwipeOutListener must be
				// called before such drags.
				swipeOutListener.onSwipeOutStart();
			} else if(lastTouchX > lastMoveX && getCurrentItem() == getAdapter().getCount() - 1) {
				swipeOutListener.onSwipeOutEnd();
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With swiping off, touches are neither intercepted nor consumed, so they pass on to
		// children or parents.
		return swipeEnabled && super.onTouchEvent(ev);
	}

	/**
	 * Notified when the user swipes past the first or the last page.
	 */
	public interface OnSwipeOutListener {
		void onSwipeOutStart();
		void onSwipeOutEnd();
	}

	public void setOnSwipeOutListener(OnSwipeOutListener listener) {
		swipeOutListener = listener;
	}
}
