/*
 * Zoomable image view that turns fast horizontal flings into next and previous callbacks and
 * leaves slower flings to the library's own handling.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewTouchFlingIntercept extends ImageViewTouch {
	/**
	 * 1500 px/s; only flings faster than this, in either direction, reach the callback.
	 */
	static final float FLING_MAX_VELOCITYX = 1000f * 1.5f;
	private ImageOnFlingCallback imageOnFlingCallback;

	public ImageViewTouchFlingIntercept(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageOnFlingCallback = null;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean ret = true;

		if (imageOnFlingCallback != null) {
			Log.d("FLING", ""+velocityX);
			// Positive velocity means the finger moved right and is reported as leftFlingGesture,
			// e.g. 2000 goes left, -2000 right, and 800 to the library.
			if (velocityX > FLING_MAX_VELOCITYX) {
				Log.d("FLING", "left");
				imageOnFlingCallback.leftFlingGesture();
			} else if (velocityX < -FLING_MAX_VELOCITYX) {
				Log.d("FLING", "right");
				imageOnFlingCallback.rightFlingGesture();
			} else {
				ret = super.onFling(e1, e2, velocityX, velocityY);
			}
		} else {
			// Without a callback, every fling keeps the library's behavior.
			ret = super.onFling(e1, e2, velocityX, velocityY);
		}

		return ret;
	}

	public ImageOnFlingCallback getImageOnFlingCallback() {
		return imageOnFlingCallback;
	}

	public void setImageOnFlingCallback(
			ImageOnFlingCallback imageOnFlingCallback) {
		this.imageOnFlingCallback = imageOnFlingCallback;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Calls the four-argument overload with no matrix and zoom limits from 0.5 to 5.0, so each
		// new bitmap gets those bounds.
		setImageBitmap(bitmap, null, 0.5f, 5.0f);
	}
}
