package com.selsadex.zb.custom;

/**
 * Single-method listener for a tap on an image.
 */
public interface ImageOnTapCallback {
    /**
     * called when the user taps
     */
    void tapDetected();
}
