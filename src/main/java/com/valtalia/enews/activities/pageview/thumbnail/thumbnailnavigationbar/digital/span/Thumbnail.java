package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

/**
 * One entry of a thumbnail navigation bar: it can be highlighted as the current one and gives back
 * its images when the bar is rebuilt or destroyed.
 */
public interface Thumbnail {
    void on();

    void off();

    void recycle();
}
