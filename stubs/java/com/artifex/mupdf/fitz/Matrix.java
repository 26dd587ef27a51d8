// Stand-in for MuPDF's matrix (com.artifex.mupdf.fitz.Matrix): the affine map [a b c d e f], x' = a x + c y + e, y' = b x + d y + f.
package com.artifex.mupdf.fitz;

public class Matrix {
    public float a, b, c, d, e, f;

    public Matrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
