// Stand-in for the Radaee PDF SDK's page (com.radaee.pdf.Page): renders through the platform's PdfRenderer with the
// given Matrix (PDF points, y up, to bitmap pixels).
package com.radaee.pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

public class Page {
    /** An annotation of a page; the stand-in reports none. */
    public static class Annotation {
    }

    private final Document document;
    private final int pageno;

    Page(Document document, int pageno) {
        this.document = document;
        this.pageno = pageno;
    }

    public boolean RenderToBmp(Bitmap bitmap, Matrix matrix) {
        synchronized (document) {
            if (document.renderer == null) {
                return false;
            }
            try (PdfRenderer.Page page = document.renderer.openPage(pageno)) {
                android.graphics.Matrix transform = new android.graphics.Matrix();
                // PdfRenderer's page space has y down from the top: y_down = height - y_up.
                transform.setValues(new float[] {matrix.sx, 0, matrix.x0, 0, -matrix.sy, matrix.sy * page.getHeight() + matrix.y0, 0, 0, 1});
                page.render(bitmap, null, transform, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return true;
            }
        }
    }

    /** Releases the page; the stand-in holds nothing open, as each render opens and closes its platform page. */
    public void Close() {
    }
}
