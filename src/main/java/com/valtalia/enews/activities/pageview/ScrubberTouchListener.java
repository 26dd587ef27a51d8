/*
 * One touch listener with two behaviours, chosen by mode. Mode 0 treats viewer as the page-view
 * activity and shows the scrubber and menu bar on every touch; any other mode treats viewer as a
 * WebViewBase and flags it as clicked.
 */
package com.valtalia.enews.activities.pageview;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.prebid.mobile.rendering.views.webview.WebViewBase;

public final class ScrubberTouchListener
    implements View.OnTouchListener
{

    public ScrubberTouchListener(KeyEvent.Callback callback, int i)
    {
    	mode = i;
        viewer = callback;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
    	switch (mode) {
    	case 0:
    		if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }

            ((AbstractPageViewActivity)viewer).showScrubberAndMenubar();
            // Returning true consumes every event of the gesture. performClick runs only on
            // ACTION_UP, so the click fires once per gesture.
            return true;
    	}
    	
    	((WebViewBase)viewer).setIsClicked(true);
        // Only move events are consumed, so taps still reach the web view after it has been
        // flagged.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    
    public final int mode;
    public final KeyEvent.Callback viewer;
}
