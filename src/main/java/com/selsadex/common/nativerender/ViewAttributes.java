/*
 * Holds the styling that NativeAdapter reads for every row. It starts from defaults: 16sp text,
 * black text, blue links, no extra line spacing, a multiplier of 1 and zoom 100. Setters change
 * these defaults, or the XML constructor does. Two sparse maps keyed by a Block type hold an
 * Attribute and a row layout resource id for each type that has one.
 */
package com.selsadex.common.nativerender;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * The look of a NativeView's rows: text size (sp), colours, typeface, line spacing, side padding,
 * zoom level (percent), and an Attribute and a row layout per block type.
 */
public final class ViewAttributes {

    /**
     * The order fixes the TypedArray indexes read below: 0 is textSize and 1 is textColor.
     */
    private static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    /**
     * Kept in sp; NativeAdapter sets it with COMPLEX_UNIT_SP.
     */
    private float textSize = 16f;
    private int textColor = Color.BLACK;
    private int textLinkColor = Color.BLUE;
    private Typeface typeface;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier = 1f;
    /**
     * In pixels; these become the left and right padding of every row.
     */
    private int paddingLeft;
    private int paddingRight;
    /**
     * A percentage; NativeAdapter multiplies text sizes by zoomLevel / 100, so 150 turns 16sp into
     * 24sp.
     */
    private int zoomLevel = 100;
    /**
     * The keys are Block type constants, such as TYPE_PARAGRAPH.
     */
    private final SparseArray<Attribute> attributes = new SparseArray<>();
    /**
     * The values are layout resource ids; NativeAdapter uses one of them as a row's view type.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public ViewAttributes() {
    }

    /** Reads android:textSize and android:textColor of the view's XML. */
    public ViewAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        try {
            // Without this check, a missing textSize would read as 0 and replace the 16sp default.
            if (a.hasValue(0)) {
                // getDimension gives pixels; dividing by scaledDensity turns the value back into
                // sp. For example, 32px at a scaledDensity of 2 gives 16.
                textSize = a.getDimension(0, 0f) / context.getResources().getDisplayMetrics().scaledDensity;
            }
            // A missing textColor falls back to the current value, black.
            textColor = a.getColor(1, textColor);
        } finally {
            // In finally, so the TypedArray is recycled even if reading it throws.
            a.recycle();
        }
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextLinkColor() {
        return textLinkColor;
    }

    public void setTextLinkColor(int textLinkColor) {
        this.textLinkColor = textLinkColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public void setLineSpacingExtra(float lineSpacingExtra) {
        this.lineSpacingExtra = lineSpacingExtra;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPadding(int left, int right) {
        paddingLeft = left;
        paddingRight = right;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /** The attribute set for the block type, or null. */
    public Attribute getAttribute(int key) {
        return attributes.get(key);
    }

    public void setAttribute(int key, Attribute value) {
        attributes.put(key, value);
    }

    /** The row layout set for the block type, or 0. */
    public int getLayout(int key) {
        // SparseIntArray gives 0 for a missing key, and NativeAdapter reads 0 as no custom layout.
        return layouts.get(key);
    }

    public void setLayout(int key, int layoutResId) {
        layouts.put(key, layoutResId);
    }
}
