package com.selsadex.zb.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size and density checks that pick layouts and orientation.
 */
public class ScreenUtility {

	private final Context context;

	public ScreenUtility(Context context) {
		this.context = context;
	}

	private int screenLayoutSize() {
		return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	public boolean isLargeScreen() {
		return screenLayoutSize() == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public boolean isExtraLargeScreen() {
		return screenLayoutSize() == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	/** Large and extra-large screens are tablets. */
	public boolean isTablet() {
		return isLargeScreen() || isExtraLargeScreen();
	}

	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** A normal-size screen at xhdpi (and below xxhdpi). */
	public boolean isNormalSizeScreenButHighResDisplay() {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		return screenLayoutSize() == Configuration.SCREENLAYOUT_SIZE_NORMAL
				&& dpi >= DisplayMetrics.DENSITY_XHIGH && dpi < DisplayMetrics.DENSITY_XXHIGH;
	}

	/** A normal-size screen at xxhdpi or more. */
	public boolean isNormalSizeScreenButExtraExtraHighResDisplay() {
		return screenLayoutSize() == Configuration.SCREENLAYOUT_SIZE_NORMAL
				&& context.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXHIGH;
	}
}
