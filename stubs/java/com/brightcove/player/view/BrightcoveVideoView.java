// Stand-in for the Brightcove player SDK's video view (com.brightcove.player.view.BrightcoveVideoView); the work is
// in BaseVideoView.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveVideoView extends BaseVideoView {
    public BrightcoveVideoView(Context context) { super(context); }

    public BrightcoveVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
