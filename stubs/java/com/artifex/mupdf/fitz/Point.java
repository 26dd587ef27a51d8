// Stand-in for MuPDF's point (com.artifex.mupdf.fitz.Point), in page points.
package com.artifex.mupdf.fitz;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
