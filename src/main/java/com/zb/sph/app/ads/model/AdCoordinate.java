package com.zb.sph.app.ads.model;

/** Where an ad sits on a PDF page, in page points (y grows upward). */
public class AdCoordinate {

    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public AdCoordinate(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
