// Stand-in for the Brightcove player SDK's ExoPlayer video view (com.brightcove.player.view.BrightcoveExoPlayerVideoView);
// the work is in BaseVideoView, on the served ExoPlayer.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BrightcoveVideoView {
    public BrightcoveExoPlayerVideoView(Context context) { super(context); }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
