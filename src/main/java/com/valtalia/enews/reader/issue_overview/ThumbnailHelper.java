package com.valtalia.enews.reader.issue_overview;

import android.graphics.Bitmap;
import android.net.Uri;

import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Helper class providing general methods to work with thumbnails.
 */
@Instrumented
public class ThumbnailHelper {

    /**
     * Calculates the dimensions of a thumbnail image of the given page.
     *
     * @param page    The page for which the dimensions are wanted.
     * @param issue   The corresponding issue.
     * @param heightScaleFactorInPixel The scale factor used for the height of displayed thumbnails.
     * @return A width and height instance of {@link ThumbnailNavigationBar.WidthAndHeight}.
     */
    public static ThumbnailNavigationBar.WidthAndHeight calculateDimensionsOfThumbnail(Page page, Issue issue, int heightScaleFactorInPixel) {

        // Scales by the page's height relative to a reference height. That is the issue's model
        // page height if present, the first page's height for a spread shown as single, and
        // otherwise the page's own height.
        double heightRatio;

        if (issue.hasModelPageSizes()) {
            heightRatio = (double) page.getHeight() / new ThumbnailNavigationBar.WidthAndHeight(issue.getModelPageWidth(), issue.getModelPageHeight()).height;
        } else {
            if (page.isSpread() && page.getPresentAsSingle()) {
                heightRatio = (double) page.getHeight() / new ThumbnailNavigationBar.WidthAndHeight(issue.getPages().get(0).getWidth() / 2L, issue.getPages().get(0).getHeight()).height;
            } else {
                heightRatio = (double) page.getHeight() / new ThumbnailNavigationBar.WidthAndHeight((int) page.getWidth(), (int) page.getHeight()).height;
            }
        }

        // Example: a page height of 2000 and a reference height of 1000 give a ratio of 2.0. With
        // a factor of 150 the height is 300, and an aspect ratio of 0.7 gives a width of 210. The
        // casts truncate.
        int height = (int) (heightRatio * heightScaleFactorInPixel);

        int width = (int) (page.getAspectRatio() * height);

        return new ThumbnailNavigationBar.WidthAndHeight(width, height);
    }

    /**
     * Getter for the desired thumbnail image.
     *
     * @param issue                    Used by the overlying instance.
     * @param pageIndex                The index of the page whose thumbnail is wanted.
     * @param heightScaleFactorInPixel The scale factor used for the height of displayed thumbnails.
     * @return The scaled bitmap of the thumbnail file, or null if it could not be decoded.
     */
    public static Bitmap getThumbnailBitmap(Issue issue, int pageIndex, int heightScaleFactorInPixel) {
        Page page = issue.getPages().get(pageIndex);
        String fileName = page.getThumbnail();
        Uri thumbnailUri = Uri.parse("file://" + issue.getFile(fileName).getPath());
        ThumbnailNavigationBar.WidthAndHeight wh = calculateDimensionsOfThumbnail(page, issue, heightScaleFactorInPixel);

        long height = wh.height;
        long width = wh.width;

        // decodeFile returns null for a missing or undecodable file; that null is passed on
        // without scaling.
        Bitmap thumbnailImage = BitmapFactoryInstrumentation.decodeFile(thumbnailUri.getPath());
        if (thumbnailImage != null) {
            // createScaledBitmap rejects a width or height of zero or less with
            // IllegalArgumentException. Filter false picks the nearest pixels.
            thumbnailImage = Bitmap.createScaledBitmap(thumbnailImage, (int) width, (int) height, false);
        }
        return thumbnailImage;
    }

    /**
     * Getter for the name of the thumbnail file of the page at the specified index.
     *
     * @param issue     Used by the overlying instance.
     * @param itemPos The index of the page whose thumbnail file name is wanted.
     * @return A string representation of the file name.
     */
    public static String getThumbnailFileName(Issue issue, int itemPos) {
        return issue.getPages().get(itemPos).getThumbnail();
    }
}
