/*
 * Defines what a thumbnail scrubber bar must do: report its height, follow panel scroll ratios,
 * rebuild on page changes, select span and sub-thumbnails, and tear down. It also holds the shared
 * layout constants and an immutable width and height pair.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar;

import android.view.View;

import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.model.Page;

public interface ThumbnailNavigationBar {

    /**
     * The gap is in pixels, added as each span's right margin. The animation duration is used as a
     * delay in milliseconds before a click is handled.
     */
    int HORIZONTAL_GAP_BETWEEN_THUMBNAILS = 8;
    int HIDE_REVEAL_ANIMATION_DURATION = 300;
    int IMAGE_MARGIN = 4;
    int TOP_PADDING = 10;

    @SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
    class WidthAndHeight {

        public final long width;
        public final long height;

        public WidthAndHeight(long w, long h) {
            width = w;
            height = h;
        }

    }

    int getNavigationBarHeight();

    void navigationPanelScrolled(float ratio);

    void notifyFullChange();

    void notifyPagesChanged(Page page, Coordinates coordinates, boolean removePage);

    void destroy();

    View accesibilityFocusActualItem();

    void selectThumbnail(int position);

    void selectSubThumbnail(int subPos);
}
