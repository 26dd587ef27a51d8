// Stand-in for MuPDF's PDF object (com.artifex.mupdf.fitz.PDFObject): a name, or a page's dictionary, of which the
// page's CropBox (a rectangle in PDF space, origin at the bottom left) is kept.
package com.artifex.mupdf.fitz;

public class PDFObject {
    private final String name;
    private final PDFPage page;

    PDFObject(String name, PDFPage page) {
        this.name = name;
        this.page = page;
    }

    public String asName() { return name; }

    public void put(PDFObject key, Rect value) {
        if (page != null && "CropBox".equals(key.asName())) {
            page.cropBox = new Rect(value.x0, page.height - value.y1, value.x1, page.height - value.y0);
        }
    }
}
