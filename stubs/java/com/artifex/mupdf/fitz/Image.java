// Stand-in for MuPDF's image (com.artifex.mupdf.fitz.Image): an image of a page by its size in pixels.
package com.artifex.mupdf.fitz;

public class Image {
    private final int width;
    private final int height;

    public Image(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
