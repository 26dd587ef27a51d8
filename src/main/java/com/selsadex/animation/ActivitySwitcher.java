/*
 * Builds one animation set that shrinks a view to 80% about its centre while fading it out over
 * DURATION milliseconds, with accelerating speed. When it ends, it calls an optional listener. The
 * windowManager argument is not read.
 */
package com.selsadex.animation;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;

/**
 * Animates a screen's content out (shrinking and fading towards its centre) before the next
 * screen is started.
 */
public class ActivitySwitcher {

	/**
	 * Milliseconds, applied to both the scale and the fade.
	 */
	private static final long DURATION = 300;

	public interface AnimationFinishedListener {
		void onAnimationFinished();
	}

	public static void animationOut(View container, WindowManager windowManager, final AnimationFinishedListener listener) {
		// With no view to animate, the listener is called at once, so a caller waiting on it still
		// goes on.
		if (container == null) {
			if (listener != null)
				listener.onAnimationFinished();
			return;
		}
		AnimationSet out = new AnimationSet(true);
		// Pivots of 0.5 relative to the view put the centre of the shrink at the view's middle,
		// from full size down to 0.8 on both axes.
		out.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
		out.addAnimation(new AlphaAnimation(1f, 0f));
		out.setDuration(DURATION);
		out.setInterpolator(new AccelerateInterpolator());
		// Keeps the view shrunk and transparent once the animation stops, instead of snapping back
		// to full size.
		out.setFillAfter(true);
		out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener may be null; then the animation just runs.
				if (listener != null)
					listener.onAnimationFinished();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		container.startAnimation(out);
	}
}
