package com.zb.sph.app.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the touches that the rotator's pages see on to the one listener set, the list that pauses and
 * restarts the rotator's timer.
 */
public class GestureTracker {

    public interface OnTouchListener {
        void onTouch(View view, MotionEvent event);
    }

    private static final GestureTracker INSTANCE = new GestureTracker();

    private OnTouchListener listener;

    private final OnTouchListener tracker = (view, event) -> {
        if (listener != null) {
            listener.onTouch(view, event);
        }
    };

    public static GestureTracker getInstance() {
        return INSTANCE;
    }

    public OnTouchListener getTracker() {
        return tracker;
    }

    public void setOnTouchListener(OnTouchListener listener) {
        this.listener = listener;
    }
}
