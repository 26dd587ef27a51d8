package com.selsadex.common.nativerender;

/**
 * Told when an image of the content is tapped.
 */
public interface ImageListener {

    void onImageClick(String imageUrl);
}
