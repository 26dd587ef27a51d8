// Stand-in for MuPDF's document (com.artifex.mupdf.fitz.Document): opens a file; every document here is a PDF, read
// with the platform's PdfRenderer (see PDFDocument).
package com.artifex.mupdf.fitz;

public abstract class Document {
    public static Document openDocument(String filename) {
        return new PDFDocument(filename);
    }

    public abstract int countPages();

    public abstract Page loadPage(int number);

    /** Nothing to free: a document holds no open file (its renderer is closed once its pages are read). */
    public void destroy() {}
}
