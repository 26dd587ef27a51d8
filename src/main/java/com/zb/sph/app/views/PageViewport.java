package com.zb.sph.app.views;

/** A rectangle of a PDF page in page points (y grows upward), which scales with the page. */
public class PageViewport {

    private float left;
    private float bottom;
    private float right;
    private float top;

    public PageViewport(float left, float bottom, float right, float top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return top - bottom;
    }

    public void scale(float sx, float sy) {
        left *= sx;
        right *= sx;
        bottom *= sy;
        top *= sy;
    }
}
