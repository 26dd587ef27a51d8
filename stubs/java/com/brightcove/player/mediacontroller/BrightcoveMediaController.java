// Stand-in for the Brightcove player SDK's media controller (com.brightcove.player.mediacontroller.BrightcoveMediaController):
// a FrameLayout over the video view that shows the given controls layout.
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController extends FrameLayout {
    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        super(videoView.getContext());
        LayoutInflater.from(videoView.getContext()).inflate(layoutId, this, true);
    }

    public void removeListeners() {
        removeAllViews();
    }
}
