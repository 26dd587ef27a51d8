/*
 * Switches the adapter's activity window into or out of fullscreen as the chrome client reports,
 * setting or clearing the orientation lock to match.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.app.Activity;
import android.view.WindowManager;

import com.valtalia.enews.util.OrientationUtils;

public final class VerticalFullscreenCallback implements VideoEnabledWebChromeClient.ToggledFullscreenCallback {

    public final VerticalPageViewPagerAdapter adapter;

    public VerticalFullscreenCallback(VerticalPageViewPagerAdapter verticalPageViewPagerAdapter) {
        adapter = verticalPageViewPagerAdapter;
    }

    // Fullscreen keeps the screen on and locks the orientation until it is left again.
    @Override
    public final void toggledFullscreen(boolean fullscreen) {
        if (fullscreen) {
            // activityRef.get() yields an Activity directly here and is fetched again at each
            // step.
            WindowManager.LayoutParams attributes = adapter.activityRef.get().getWindow().getAttributes();
            // Both flags are OR-ed onto the current window flags, and the modified attributes are
            // written back with setAttributes.
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            adapter.activityRef.get().getWindow().setAttributes(attributes);
            OrientationUtils.lockOrientation(adapter.activityRef.get());
        }
        else {
            WindowManager.LayoutParams attributes = adapter.activityRef.get().getWindow().getAttributes();
            // Each flag is masked off separately, so other window flags are preserved.
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            adapter.activityRef.get().getWindow().setAttributes(attributes);
            OrientationUtils.unlockOrientation(adapter.activityRef.get());
        }
    }
}
