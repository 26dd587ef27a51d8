// Stand-in for the Brightcove player SDK's render surface (com.brightcove.player.view.RenderView): the SurfaceView
// that the ExoPlayer draws into.
package com.brightcove.player.view;

import android.content.Context;
import android.view.SurfaceView;
import com.google.android.exoplayer2.ExoPlayer;

public class RenderView extends SurfaceView {
    private final ExoPlayer player;

    public RenderView(Context context, ExoPlayer player) {
        super(context);
        this.player = player;
        player.setVideoSurfaceView(this);
    }

    public void release() { player.clearVideoSurfaceView(this); }
}
