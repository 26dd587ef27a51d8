/*
 * Touch listener whose mode decides what happens to each touch. Mode 0 consumes every touch, so
 * the view's own touch handling never runs. Any other mode fires performClick on ACTION_UP and
 * returns false, so the view still handles the event itself.
 */
package com.valtalia.enews.activities.pageview;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public final int touchMode;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (touchMode) {
            case 0:
                return true;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                return false;
        }
    }

    public TouchConsumer(int touchMode) {
        this.touchMode = touchMode;
    }
}
