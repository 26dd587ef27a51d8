// Stand-in for MuPDF's rectangle (com.artifex.mupdf.fitz.Rect): corners (x0, y0) and (x1, y1) in page points.
package com.artifex.mupdf.fitz;

public class Rect {
    public float x0;
    public float y0;
    public float x1;
    public float y1;

    /** The empty rectangle, which a union grows from. */
    public Rect() {
        this(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    }

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public boolean isEmpty() { return x0 >= x1 || y0 >= y1; }

    /** Grows this rectangle to hold r too. */
    public Rect union(Rect r) {
        if (r.isEmpty()) return this;
        if (isEmpty()) { x0 = r.x0; y0 = r.y0; x1 = r.x1; y1 = r.y1; return this; }
        x0 = Math.min(x0, r.x0); y0 = Math.min(y0, r.y0); x1 = Math.max(x1, r.x1); y1 = Math.max(y1, r.y1);
        return this;
    }

    /** Maps the rectangle through the matrix: the bounds of its four mapped corners. */
    public Rect transform(Matrix m) {
        float[] xs = {x0, x1, x0, x1};
        float[] ys = {y0, y0, y1, y1};
        float nx0 = Float.POSITIVE_INFINITY, ny0 = Float.POSITIVE_INFINITY, nx1 = Float.NEGATIVE_INFINITY, ny1 = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 4; i++) {
            float x = xs[i] * m.a + ys[i] * m.c + m.e;
            float y = xs[i] * m.b + ys[i] * m.d + m.f;
            nx0 = Math.min(nx0, x); ny0 = Math.min(ny0, y); nx1 = Math.max(nx1, x); ny1 = Math.max(ny1, y);
        }
        x0 = nx0; y0 = ny0; x1 = nx1; y1 = ny1;
        return this;
    }

    @Override
    public String toString() { return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]"; }
}
