package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar;

import android.content.Context;

/**
 * Holds thumbnails and is told when one is tapped or has its image.
 */
public interface ThumbnailViewContainer {
    Context getContext();

    void onThumbnailClicked(int thumbnailIndex);

    void onThumbnailImageSet();
}
