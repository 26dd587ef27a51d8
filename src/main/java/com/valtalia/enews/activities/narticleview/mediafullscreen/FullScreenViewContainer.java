package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.view.ViewGroup;

/**
 * The screen area that shows an article's media full screen: it takes the media's view and gives
 * it back to the view it came from.
 */
public interface FullScreenViewContainer {
    void addToFullScreen(ViewGroup mediaView);

    void removeFromFullScreen(ViewGroup parentViewForReAttachment);
}
