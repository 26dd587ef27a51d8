/*
 * Forwards each motion event, with the stored button, to FullScreenToggleButton.onTouch, and
 * returns false, which leaves the event unconsumed for the view's other handling.
 */
package com.valtalia.enews.reader;

import android.view.MotionEvent;
import android.view.View;

public final class FullScreenTouchListener implements View.OnTouchListener {
    public final FullScreenToggleButton toggleButton;

    public FullScreenTouchListener(FullScreenToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FullScreenToggleButton.onTouch(this.toggleButton, motionEvent);
        return false;
    }
}
