/*
 * Holds an image address as its content, plus a caption. NativeAdapter shows the caption under the
 * image, hiding it when empty, and passes the resolved address to the listener when the image is
 * tapped.
 */
package com.selsadex.common.nativerender.core.model.blocks;

import com.selsadex.common.nativerender.ImageListener;
import com.selsadex.common.nativerender.core.model.Block;

/**
 * An image of the content (its address) with its caption.
 */
public final class ImageBlock extends Block<String> {

    private final String caption;
    /**
     * Stays null unless set; then taps on the image do nothing.
     */
    private ImageListener imageListener;

    public ImageBlock(String url, String caption) {
        super(TYPE_IMAGE, url);
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public ImageListener getImageListener() {
        return imageListener;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }
}
