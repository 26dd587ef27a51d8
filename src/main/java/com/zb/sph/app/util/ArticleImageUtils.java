package com.zb.sph.app.util;

import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;

import java.util.List;
import java.util.Map;

/**
 * Reads an article's images from its galleries. Each gallery entry is the map of one image or
 * video object of the article's JSON, as ParsingUtils stores it: an image's address is under
 * "url", a smaller one under "thumbnail", its caption under "caption" and its size under "width"
 * and "height"; a video's still image is under "thumbnail".
 */
public class ArticleImageUtils {

    private static final String KEY_URL = "url";
    private static final String KEY_THUMBNAIL = "thumbnail";
    private static final String KEY_CARD_THUMBNAIL = "card_thumbnail";
    private static final String KEY_CAPTION = "caption";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";

    private static <T> T at(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String value(Map<String, String> metaData, String key) {
        return metaData == null ? null : metaData.get(key);
    }

    public static String getImageUrl(PhotoGallery photoGallery) {
        return photoGallery == null ? null : value(photoGallery.getMetaData(), KEY_URL);
    }

    public static String getImageUrl(List<PhotoGallery> photoGalleries, int index) {
        return getImageUrl(at(photoGalleries, index));
    }

    /** The article's own image; getImageUrl under the name the lists use. */
    public static String getPrimaryImageUrl(List<PhotoGallery> photoGalleries, int index) {
        return getImageUrl(photoGalleries, index);
    }

    /** The smaller image, for when the image has no address of its own. */
    public static String getFallbackImageUrl(List<PhotoGallery> photoGalleries, int index) {
        PhotoGallery photoGallery = at(photoGalleries, index);
        return photoGallery == null ? null : value(photoGallery.getMetaData(), KEY_THUMBNAIL);
    }

    public static String getThumbnailUrl(List<PhotoGallery> photoGalleries, int index) {
        return getFallbackImageUrl(photoGalleries, index);
    }

    /** The image made for card rows, under "card_thumbnail". */
    public static String getCardThumbnailUrl(List<PhotoGallery> photoGalleries, int index) {
        PhotoGallery photoGallery = at(photoGalleries, index);
        return photoGallery == null ? null : value(photoGallery.getMetaData(), KEY_CARD_THUMBNAIL);
    }

    public static String getVideoThumbnailUrl(List<VideoGallery> videoGalleries, int index) {
        return getVideoImageUrl(at(videoGalleries, index));
    }

    public static String getCaption(PhotoGallery photoGallery) {
        return photoGallery == null ? null : value(photoGallery.getMetaData(), KEY_CAPTION);
    }

    public static String getVideoImageUrl(VideoGallery videoGallery) {
        return videoGallery == null ? null : value(videoGallery.getMetaData(), KEY_THUMBNAIL);
    }

    /** Wider than high; an image without its size counts as landscape. */
    public static boolean isLandscape(List<PhotoGallery> photoGalleries, int index) {
        PhotoGallery photoGallery = at(photoGalleries, index);
        if (photoGallery == null) return false;
        try {
            return Integer.parseInt(value(photoGallery.getMetaData(), KEY_WIDTH))
                    >= Integer.parseInt(value(photoGallery.getMetaData(), KEY_HEIGHT));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static String getCaption(List<PhotoGallery> photoGalleries, int index) {
        return getCaption(at(photoGalleries, index));
    }

    /** A portrait image is shown whole in the article's header; a landscape one fills it. */
    public static boolean shouldFitImage(List<PhotoGallery> photoGalleries, int index) {
        return !isLandscape(photoGalleries, index);
    }
}
