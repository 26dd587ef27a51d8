// Stand-in for MuPDF's PDF annotation (com.artifex.mupdf.fitz.PDFAnnotation): its type and its area on the page.
package com.artifex.mupdf.fitz;

public class PDFAnnotation {
    public static final int TYPE_REDACT = 12;

    private final int type;
    private Rect rect = new Rect();

    PDFAnnotation(int type) {
        this.type = type;
    }

    public int getType() { return type; }

    public Rect getRect() { return rect; }

    public void setRect(Rect rect) { this.rect = rect; }
}
