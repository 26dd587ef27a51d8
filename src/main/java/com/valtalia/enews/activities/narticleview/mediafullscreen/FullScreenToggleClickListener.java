/*
 * Toggles an article's media view in and out of full screen when its control button is tapped. It
 * takes the direction from the shared MediaFullScreenController flag and swaps the button icon to
 * match.
 */
package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.valtalia.lib.enews.R;

public final class FullScreenToggleClickListener implements View.OnClickListener {
    public final MediaViewGroup mediaViewGroup;
    public final ImageButton button;
    public final Context context;

    public FullScreenToggleClickListener(MediaViewGroup mediaViewGroup, ImageButton button, Context context) {
        this.mediaViewGroup = mediaViewGroup;
        this.button = button;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The shared flag, not this button's own state, picks the branch: while any media is full
        // screen, every tap takes the stop path on this listener's media view.
        if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
            ((ViewableInFullScreen) mediaViewGroup.mediaView).stopFullScreen();
            button.setBackground(context.getResources().getDrawable(R.drawable.fullscreen_controller_expanding));
        } else {
            ((ViewableInFullScreen) mediaViewGroup.mediaView).startFullScreen();
            button.setBackground(context.getResources().getDrawable(R.drawable.fullscreen_controller_closing));
        }
    }
}
