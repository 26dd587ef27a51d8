/*
 * Draws vertical marker lines or bars across the drawable's bounds, placing each marker in
 * proportion to its value over a total length. Markers and length come from the constructor or
 * refresh; draw does nothing until length is positive and markers is non-null, and nothing when
 * the color's alpha is zero.
 */
package elbebex.android.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A Drawable implementation which draws marker lines over the seekbar.
 * 
 * 
 */
public class MarkerDrawable extends Drawable {
    private final Paint paint = new Paint();
    private int color;
    private int[] markers;
    /**
     * Held as a double so marker / length in draw divides in floating point rather than
     * truncating.
     */
    private double length;
    private int markerWidth = 1;

    public MarkerDrawable(int color, int[] markers, int length, int markerWidth) {
        super();
        this.color = color;
        this.markers = markers;
        this.length = length;
        this.markerWidth = markerWidth;
    }

    public MarkerDrawable(int color) {
        this(color, null, -1, 1);
    }

    public MarkerDrawable(int color, int markerWidth) {
        this(color, null, -1, markerWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.length > 0 && this.markers != null && getOpacity() != PixelFormat.TRANSPARENT) {
            paint.setColor(color);
            Rect drawableBounds = this.getBounds();
            int marginLeft = 0;
            int marginRight = 0;
            if (markerWidth > 1) {
                // The width is split around the marker position: for width 5, marginLeft is 2 and
                // marginRight is 3, so the bar spans posX-2 to posX+3.
                marginLeft = markerWidth / 2;
                marginRight = markerWidth - marginLeft;
            }
            for (int marker : markers) {
                int drawableLength = drawableBounds.right - drawableBounds.left;
                // Example: marker 30, length 120, bounds left 10 and right 410 give 30/120*400+10
                // = 110.
                int posX = (int) (marker / this.length * drawableLength + drawableBounds.left);
                if (markerWidth > 1) {
                    // Both edges are clamped to the bounds, so bars at either end stay inside the
                    // drawable.
                    int x1 = (posX - marginLeft) > drawableBounds.left ? (posX - marginLeft) : drawableBounds.left;
                    int x2 = (posX + marginRight) < drawableBounds.right ? (posX + marginRight) : drawableBounds.right;
                    Rect markerRect = new Rect(x1, drawableBounds.top, x2, drawableBounds.bottom);
                    canvas.drawRect(markerRect, paint);
                } else {
                    canvas.drawLine(posX, drawableBounds.bottom, posX, drawableBounds.top, paint);
                }
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        // Only the top byte (alpha) of the ARGB color decides the opacity.
        switch (color >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * refresh the marker details.
     * 
     * @param markers
     *            marker points
     * @param length
     *            length of seekbar.
     */
    public void refresh(int[] markers, int length) {
        this.markers = markers;
        this.length = length;
    }
}
