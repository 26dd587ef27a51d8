package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

/**
 * The thumbnails of one page span of a digital issue, stacked vertically; one of them is the selected one.
 */
public interface ThumbnailSpan extends Thumbnail {
    void on(int position);

    void scrollTo(int position);
}
