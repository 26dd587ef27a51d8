// Stand-in for the Radaee PDF SDK's matrix (com.radaee.pdf.Matrix): x' = sx * x + x0, y' = sy * y + y0, from PDF
// page points (y up) to pixels when sy is negative.
package com.radaee.pdf;

public class Matrix {
    final float sx;
    final float sy;
    final float x0;
    final float y0;

    public Matrix(float sx, float sy, float x0, float y0) {
        this.sx = sx;
        this.sy = sy;
        this.x0 = x0;
        this.y0 = y0;
    }

    /** Maps the rectangle {left, top, right, bottom} in place, keeping left <= right and top <= bottom. */
    public void TransformRect(float[] rect) {
        float xa = sx * rect[0] + x0;
        float ya = sy * rect[1] + y0;
        float xb = sx * rect[2] + x0;
        float yb = sy * rect[3] + y0;
        rect[0] = Math.min(xa, xb);
        rect[1] = Math.min(ya, yb);
        rect[2] = Math.max(xa, xb);
        rect[3] = Math.max(ya, yb);
    }

    public void Destroy() {
    }
}
