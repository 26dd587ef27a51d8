/*
 * Touch listener that shows or hides left and right arrows over a horizontal scroll view, based on
 * how far the view has scrolled. On each touch it measures the scroll range as content width minus
 * display width, then sets the arrows from the current offset. A flag set from outside turns all
 * of this off.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class TopMenuScrollViewListener implements View.OnTouchListener {

	private HorizontalScrollView mHorizontalScrollView;
	private ImageView mLeftArrow;
	private ImageView mRightArrow;
	private Context mContext;
	private int mScrollViewLength;
	private Point outSize;
	private boolean disableArrowsForExtraLargeScreen;

	public TopMenuScrollViewListener(
			HorizontalScrollView mHorizontalScrollView, ImageView mLeftArrow,
			ImageView mRightArrow, Context mContext) {
		this.mHorizontalScrollView = mHorizontalScrollView;
		this.mLeftArrow = mLeftArrow;
		this.mRightArrow = mRightArrow;
		this.mContext = mContext;
		mScrollViewLength = 0;
		// The view starts at offset 0, so only the left arrow is hidden here. The right arrow
		// keeps the visibility it already had.
		mLeftArrow.setVisibility(View.GONE);

		outSize = new Point(0, 0);
		disableArrowsForExtraLargeScreen = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (disableArrowsForExtraLargeScreen) // disabled for xlarge screen
			return false;

		if (mLeftArrow == null || mRightArrow == null) {
			return false;
		}
		int x = mHorizontalScrollView.getScrollX();

		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);

		// fall back to display.getSize if getWidth fails
		try {
			// Content width beyond the display is the farthest the content can scroll. For
			// example, a 1500 px child on a 1080 px display gives 420.
			mScrollViewLength = mHorizontalScrollView.getChildAt(0)
					.getMeasuredWidth() - wm.getDefaultDisplay().getWidth();
		} catch (Exception e) {
			wm.getDefaultDisplay().getSize(outSize);
			mScrollViewLength = mHorizontalScrollView.getChildAt(0)
					.getMeasuredWidth() - outSize.x;
		}

		// With a 420 range, x = 50 shows only the right arrow, x = 430 shows only the left, and x
		// = 200 shows both. Any offset under 100 counts as the start.
		if (x < 100) {
			mLeftArrow.setVisibility(View.GONE);
			mRightArrow.setVisibility(View.VISIBLE);
		} else if (x > mScrollViewLength) {
			mRightArrow.setVisibility(View.GONE);
			mLeftArrow.setVisibility(View.VISIBLE);
		} else {
			mRightArrow.setVisibility(View.VISIBLE);
			mLeftArrow.setVisibility(View.VISIBLE);
		}

		// Returning false leaves the touch unconsumed, so the scroll view still scrolls.
		return false;

	}

	public void hideRightArrow() {
		if (mRightArrow != null)
			mRightArrow.setVisibility(View.GONE);
	}

	public void hideLeftArrow() {
		if (mLeftArrow != null)
			mLeftArrow.setVisibility(View.GONE);
	}

	public boolean isDisableArrowsForExtraLargeScreen() {
		return disableArrowsForExtraLargeScreen;
	}

	public void setDisableArrowsForExtraLargeScreen(
			boolean disableArrowsForExtraLargeScreen) {
		this.disableArrowsForExtraLargeScreen = disableArrowsForExtraLargeScreen;
	}
}
