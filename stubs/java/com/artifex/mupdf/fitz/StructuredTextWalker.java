// Stand-in for MuPDF's structured-text walker (com.artifex.mupdf.fitz.StructuredTextWalker): told the page's blocks in order.
package com.artifex.mupdf.fitz;

public interface StructuredTextWalker {
    /** A vector drawing's kind: a stroke, a rectangle. */
    class VectorInfo {
        public boolean isStroked;
        public boolean isRectangle;
    }

    void onImageBlock(Rect bbox, Matrix transform, Image image);

    void beginTextBlock(Rect bbox);

    void endTextBlock();

    void beginLine(Rect bbox, int wmode, Point dir);

    void endLine();

    void onChar(int c, Point origin, Font font, float size, Quad q);

    void beginStruct(String standard, String raw, int index);

    void endStruct();

    void onVector(Rect bbox, VectorInfo info, int argb);
}
