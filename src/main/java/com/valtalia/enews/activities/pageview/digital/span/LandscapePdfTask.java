/*
 * Joins the first page of two PDFs into a new one-page PDF twice as wide, on a background thread.
 * Each page is rendered to a white bitmap, and the two bitmaps are drawn side by side. On success
 * the new file goes to the pager adapter on the main thread. The adapter and holder are kept as
 * Object and cast by kind only when the result arrives, so one task serves both pager types. On an
 * IOException the target file is deleted and nothing is loaded.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds a landscape sheet: the first page of the left and the right PDF side by side in one new
 * PDF (params: target path, left path, right path), then has the pager adapter load it into the
 * holder; [kind] 0 is the page pager's holder, 1 the vertical pager's.
 */
public final class LandscapePdfTask extends AsyncTask<String, Void, File> {

    private final Object adapter;
    private final Object holder;
    private final ArrayList<String> adLinks;
    /**
     * A value of 0 selects PageViewPagerAdapter with SpanPageHolder; any other value selects
     * VerticalPageViewPagerAdapter with PageSpan2.
     */
    private final int kind;

    public LandscapePdfTask(Object adapter, Object holder, ArrayList<String> adLinks, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.adLinks = adLinks;
        this.kind = kind;
    }

    @Override
    protected File doInBackground(String... paths) {
        File target = new File(paths[0]);
        PdfDocument document = new PdfDocument();
        // Both renderers are closed when this block ends, even on failure; the left page's size
        // sets the size of both halves.
        try (PdfRenderer left = open(paths[1]); PdfRenderer right = open(paths[2])) {
            PdfRenderer.Page leftPage = left.openPage(0);
            int width = leftPage.getWidth();
            int height = leftPage.getHeight();
            // Example: a 600 by 800 left page gives a 1200 by 800 sheet numbered 1. The right page
            // is drawn at x = 600, fitted into the same 600 by 800 box.
            PdfDocument.Page sheet = document.startPage(new PdfDocument.PageInfo.Builder(width * 2, height, 1).create());
            Canvas canvas = sheet.getCanvas();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(render(leftPage, width, height), 0, 0, null);
            PdfRenderer.Page rightPage = right.openPage(0);
            canvas.drawBitmap(render(rightPage, width, height), width, 0, null);
            document.finishPage(sheet);
            try (FileOutputStream out = new FileOutputStream(target)) {
                document.writeTo(out);
            }
            return target;
        } catch (IOException e) {
            // A failed read or write leaves no partial file behind, and null makes onPostExecute
            // do nothing.
            target.delete();
            return null;
        } finally {
            document.close();
        }
    }

    private static PdfRenderer open(String path) throws IOException {
        return new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /**
     * Fills the bitmap white first, so areas the page doesn't paint are not left transparent; the
     * page is closed right after it is rendered.
     */
    private static Bitmap render(PdfRenderer.Page page, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    @Override
    protected void onPostExecute(File sheet) {
        if (sheet == null) {
            return;
        }
        if (kind == 0) {
            ((PageViewPagerAdapter) adapter).loadPdfFile((SpanPageHolder) holder, sheet, false, true, adLinks);
        } else {
            ((VerticalPageViewPagerAdapter) adapter).loadPdfFileInView((PageSpan2) holder, sheet, false, true, adLinks);
        }
    }
}
