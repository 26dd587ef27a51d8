// Stand-in for MuPDF's page view (com.artifex.mupdf.viewer.PageView): shows one page of the core, rendered at the
// view's size by the platform's PdfRenderer.
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.ImageView;

public class PageView extends ImageView {
    private final MuPDFCore core;
    private int page;
    private Bitmap bitmap;

    public PageView(Context context, MuPDFCore core) {
        super(context);
        this.core = core;
        setScaleType(ScaleType.FIT_XY);
    }

    public MuPDFCore getCore() {
        return core;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        requestLayout();
        render();
    }

    /** The page's size in points. */
    public PointF getPageSize() {
        return core == null ? new PointF() : core.getPageSize(page);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
    }

    /**
     * Renders on the calling thread each time, unlike MuPDF's PageView, which draws its bitmaps in
     * a background task.
     */
    private void render() {
        if (core == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap old = bitmap;
        bitmap = core.drawPage(page, getWidth(), getHeight());
        setImageBitmap(bitmap);
        if (old != null) {
            old.recycle();
        }
    }

    public void releaseBitmaps() {
        setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
