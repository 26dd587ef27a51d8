/*
 * Two static helpers run a 300 ms alpha animation on a view. Fading in shows the view first, while
 * fading out hides it only when the animation ends.
 */
package com.selsadex.zb.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades the page thumbnail strip in and out.
 */
public class ImageAnimationUtility {

	private static final long DURATION = 300;

	public static void listViewFadeIn(Context context, View view) {
		// The view must be visible before the animation starts, or there would be nothing to draw.
		view.setVisibility(View.VISIBLE);
		AlphaAnimation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(DURATION);
		view.startAnimation(fade);
	}

	public static void listViewFadeOut(Context context, final View view) {
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setDuration(DURATION);
		fade.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding at the end rather than the start lets the fade be seen; GONE also gives
				// the view's layout space back.
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		view.startAnimation(fade);
	}
}
