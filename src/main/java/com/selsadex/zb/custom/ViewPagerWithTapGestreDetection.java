/*
 * Passes every touch event to a GestureDetector before the ViewPager's own handling. Swiping still
 * pages as usual, and a confirmed single tap calls tapDetected on the callback, if one is set.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The section covers' pager: pages swipe as usual, and a single tap is reported to its
 * ImageOnTapCallback.
 */
public class ViewPagerWithTapGestreDetection extends ViewPager {

	private ImageOnTapCallback imageOnTapCallback = null;
	private final GestureDetector gestureDetector;

	public ViewPagerWithTapGestreDetection(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (imageOnTapCallback != null)
					imageOnTapCallback.tapDetected();
				return true;
			}
		});
	}

	public void setImageOnTapCallback(ImageOnTapCallback imageOnTapCallback) {
		this.imageOnTapCallback = imageOnTapCallback;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only watches: its result is ignored and super still gets every event, so
		// paging is unchanged.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
