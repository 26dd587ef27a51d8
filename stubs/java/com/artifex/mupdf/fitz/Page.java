// Stand-in for MuPDF's page (com.artifex.mupdf.fitz.Page): one page of a PDF file, its size in points and its links
// (read with the platform's PdfRenderer, Android 15 on) plus the links made on it.
package com.artifex.mupdf.fitz;

import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.content.PdfPageLinkContent;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Page {
    final File file;
    final int index;
    final float width;
    final float height;
    final List<Link> createdLinks = new ArrayList<>();

    Page(File file, int index, float width, float height) {
        this.file = file;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    public Rect getBounds() { return new Rect(0, 0, width, height); }

    /** Nothing to free: the page holds no open file (its renderer is closed after each read). */
    public void destroy() {}

    public Link[] getLinks() {
        List<Link> links = new ArrayList<>();
        try (PdfRenderer renderer = open(); PdfRenderer.Page page = renderer.openPage(index)) {
            for (PdfPageLinkContent content : page.getLinkContents()) {
                for (RectF bounds : content.getBounds()) {
                    links.add(new Link(new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom), content.getUri().toString()));
                }
            }
        } catch (IOException | RuntimeException notReadable) {
            // The platform's renderer reads links from Android 15 on; before that a page has none of its own.
        }
        links.addAll(createdLinks);
        return links.toArray(new Link[0]);
    }

    public Link createLink(Rect bounds, String uri) {
        Link link = new Link(bounds, uri);
        createdLinks.add(link);
        return link;
    }

    PdfRenderer open() throws IOException {
        return new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }
}
