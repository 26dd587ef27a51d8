// Stand-in for MuPDF's PDF document (com.artifex.mupdf.fitz.PDFDocument): the pages of a PDF file read with the
// platform's PdfRenderer; pages can be grafted in from another document, and save writes the pages with the
// platform's PdfDocument, each drawn from its source page with its redacted areas white and cut to its crop box (the
// platform writes no link annotations, so links do not go into the saved file).
package com.artifex.mupdf.fitz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFDocument extends Document {
    /** Pixels per point that a page is drawn at before it goes into the saved file. */
    private static final float SCALE = 2f;

    private final List<PDFPage> pages = new ArrayList<>();

    public PDFDocument(String filename) {
        File file = new File(filename);
        try (PdfRenderer renderer = new PdfRenderer(android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    pages.add(new PDFPage(file, i, page.getWidth(), page.getHeight()));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot open document " + filename, e);
        }
    }

    @Override
    public int countPages() { return pages.size(); }

    @Override
    public Page loadPage(int number) { return pages.get(number); }

    public PDFObject newName(String name) { return new PDFObject(name, null); }

    /** Puts page srcPage of src at position at (past the end: last). */
    public void graftPage(int at, PDFDocument src, int srcPage) {
        PDFPage page = src.pages.get(srcPage).copy();
        if (at < 0 || at > pages.size()) {
            pages.add(page);
        } else {
            pages.add(at, page);
        }
    }

    public void save(String filename, String options) {
        PdfDocument out = new PdfDocument();
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        try {
            for (int n = 0; n < pages.size(); n++) {
                PDFPage page = pages.get(n);
                Rect box = page.cropBox != null ? page.cropBox : page.getBounds();
                int width = Math.max(1, Math.round(box.x1 - box.x0));
                int height = Math.max(1, Math.round(box.y1 - box.y0));
                Bitmap bitmap = Bitmap.createBitmap(Math.round(width * SCALE), Math.round(height * SCALE), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                try (PdfRenderer renderer = page.open(); PdfRenderer.Page source = renderer.openPage(page.index)) {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    matrix.setTranslate(-box.x0, -box.y0);
                    matrix.postScale(SCALE, SCALE);
                    source.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                }
                Canvas drawn = new Canvas(bitmap);
                for (Rect r : page.redactions) {
                    drawn.drawRect((r.x0 - box.x0) * SCALE, (r.y0 - box.y0) * SCALE, (r.x1 - box.x0) * SCALE, (r.y1 - box.y0) * SCALE, white);
                }
                PdfDocument.Page outPage = out.startPage(new PdfDocument.PageInfo.Builder(width, height, n + 1).create());
                outPage.getCanvas().scale(1 / SCALE, 1 / SCALE);
                outPage.getCanvas().drawBitmap(bitmap, 0, 0, null);
                out.finishPage(outPage);
                bitmap.recycle();
            }
            try (FileOutputStream stream = new FileOutputStream(filename)) {
                out.writeTo(stream);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot save document " + filename, e);
        } finally {
            out.close();
        }
    }
}
