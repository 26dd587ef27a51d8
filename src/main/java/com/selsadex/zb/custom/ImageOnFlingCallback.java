package com.selsadex.zb.custom;

/**
 * Horizontal flings fast enough to page. The names map right to next and left to previous.
 */
public interface ImageOnFlingCallback {
    /**
     * gesture detected
     */
    void rightFlingGesture(); //next
    void leftFlingGesture(); //previous
}
