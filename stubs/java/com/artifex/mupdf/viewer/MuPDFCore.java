// Stand-in for MuPDF's document core (com.artifex.mupdf.viewer.MuPDFCore): opens a PDF file with the platform's
// PdfRenderer, tells page count and sizes, renders pages (one or two side by side per view, setDisplayPages) and reads
// a page's links; it never reflows. getDoc and getPage give the file as an editable PDFDocument (one per core) and its
// current page.
package com.artifex.mupdf.viewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.content.PdfPageLinkContent;
import android.os.ParcelFileDescriptor;

import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Rect;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MuPDFCore {
    private PdfRenderer renderer;
    private int displayPages = 1;
    private int currentPage;
    private final String path;
    private PDFDocument doc;

    public MuPDFCore(String path) throws IOException {
        this.path = path;
        renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /** How many PDF pages one view shows side by side (1, or 2 for a landscape spread). */
    public synchronized void setDisplayPages(int pages) {
        displayPages = Math.max(1, pages);
    }

    public synchronized int countPages() {
        return renderer == null ? 0 : (renderer.getPageCount() + displayPages - 1) / displayPages;
    }

    public boolean isReflowable() {
        return false;
    }

    /** Reflowable documents only; a fixed-layout page keeps its number. */
    public int layout(int oldPage, int w, int h, int em) {
        return oldPage;
    }

    public synchronized void gotoPage(int page) {
        currentPage = Math.max(0, Math.min(page, countPages() - 1));
    }

    /** The size of a view's page in points: the PDF pages it shows, side by side. */
    public synchronized PointF getPageSize(int page) {
        PointF size = new PointF();
        for (int index : pdfPages(page)) {
            try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
                size.x += pdfPage.getWidth();
                size.y = Math.max(size.y, pdfPage.getHeight());
            }
        }
        return size;
    }

    /** Renders the view's page scaled to width x height. */
    public synchronized Bitmap drawPage(int page, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        PointF size = getPageSize(page);
        if (size.x <= 0 || size.y <= 0) {
            return bitmap;
        }
        float scale = Math.min(width / size.x, height / size.y);
        float left = 0;
        for (int index : pdfPages(page)) {
            try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(left, 0);
                pdfPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                left += pdfPage.getWidth() * scale;
            }
        }
        return bitmap;
    }

    /** The links of the view's page, their bounds in the page's points. */
    public synchronized Link[] getPageLinks(int page) {
        List<Link> links = new ArrayList<>();
        float left = 0;
        for (int index : pdfPages(page)) {
            try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
                for (PdfPageLinkContent content : pdfPage.getLinkContents()) {
                    for (RectF bounds : content.getBounds()) {
                        links.add(new Link(new Rect(bounds.left + left, bounds.top, bounds.right + left, bounds.bottom),
                                content.getUri().toString()));
                    }
                }
                left += pdfPage.getWidth();
            } catch (RuntimeException notReadable) {
                // The platform's renderer reads links from Android 15 on; before that a page has none.
            }
        }
        return links.toArray(new Link[0]);
    }

    public synchronized PDFDocument getDoc() {
        if (doc == null) {
            doc = new PDFDocument(path);
        }
        return doc;
    }

    /** The first PDF page of the current view's page. */
    public synchronized PDFPage getPage() {
        return (PDFPage) getDoc().loadPage(currentPage * displayPages);
    }

    private int[] pdfPages(int page) {
        int first = page * displayPages;
        int count = Math.max(0, Math.min(displayPages, renderer.getPageCount() - first));
        int[] pages = new int[count];
        for (int i = 0; i < count; i++) {
            pages[i] = first + i;
        }
        return pages;
    }

    public synchronized void onDestroy() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }
}
