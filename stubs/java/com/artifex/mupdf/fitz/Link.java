// Stand-in for MuPDF's page link (com.artifex.mupdf.fitz.Link): its area on the page and its URI.
package com.artifex.mupdf.fitz;

public class Link {
    private final Rect bounds;
    private final String uri;

    public Link(Rect bounds, String uri) {
        this.bounds = bounds;
        this.uri = uri;
    }

    public Rect getBounds() { return bounds; }

    public String getURI() { return uri; }
}
