// Stand-in for the Brightcove player SDK's picture-in-picture state (com.brightcove.player.pictureinpicture.PictureInPictureManager):
// remembers whether the activity is in picture-in-picture mode.
package com.brightcove.player.pictureinpicture;

import android.content.res.Configuration;

public class PictureInPictureManager {
    private static final PictureInPictureManager INSTANCE = new PictureInPictureManager();
    private boolean inPictureInPictureMode;

    public static PictureInPictureManager getInstance() { return INSTANCE; }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        inPictureInPictureMode = isInPictureInPictureMode;
    }

    public boolean isInPictureInPictureMode() { return inPictureInPictureMode; }
}
