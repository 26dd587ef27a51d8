/*
 * Scales the source bitmap until it covers the target box, then draws it into a pooled bitmap of
 * exactly that box. Any horizontal overflow is split evenly between the two sides, and the
 * vertical overflow is cut according to the crop position. The three constructor values feed both
 * transform and key(). updateDiskCacheKey, equals and hashCode all derive from that one string, so
 * instances with equal settings are interchangeable in Glide's caches.
 */
package com.zb.sph.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales an image to cover width by height and crops the overflow, keeping the given edge (or the
 * middle) of the image in view.
 */
public class CropTransformation extends BitmapTransformation {

    public enum CropPosition {
        TOP,
        CENTER,
        BOTTOM
    }

    private final int width;
    private final int height;
    private final CropPosition cropPosition;

    public CropTransformation(Context context, int width, int height, CropPosition cropPosition) {
        this.width = width;
        this.height = height;
        this.cropPosition = cropPosition;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // A width or height of zero or less falls back to the source's own size in that dimension.
        int w = width > 0 ? width : source.getWidth();
        int h = height > 0 ? height : source.getHeight();
        // A source whose config is null is drawn into an ARGB_8888 bitmap.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(w, h, config);
        bitmap.setHasAlpha(true);

        // The larger ratio makes the scaled image cover both dimensions. For example, a 200x100
        // source in a 100x100 box gives ratios 0.5 and 1.0, so the scale is 1.0, the scaled size
        // is 200x100, and left = (100-200)/2 = -50, cutting 50 px from each side.
        float scale = Math.max((float) w / source.getWidth(), (float) h / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (w - scaledWidth) / 2;
        float top;
        // For a 100x300 source in a 100x100 box, scaledHeight is 300. TOP gives top 0, BOTTOM
        // gives 100-300 = -200, and CENTER gives -100.
        switch (cropPosition) {
            case TOP:
                top = 0;
                break;
            case BOTTOM:
                top = h - scaledHeight;
                break;
            default:
                top = (h - scaledHeight) / 2;
        }
        // A null source rect draws the whole source, and the filter flag smooths the scaling.
        new Canvas(bitmap).drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    /**
     * Any setting that changes the output must appear in this string, because both caching and
     * equality depend only on it.
     */
    private String key() {
        return "com.zb.sph.app.widget.CropTransformation(" + width + "," + height + "," + cropPosition + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransformation && key().equals(((CropTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
