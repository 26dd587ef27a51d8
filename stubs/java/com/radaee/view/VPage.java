// Stand-in for the Radaee PDF SDK's laid-out page (com.radaee.view.VPage): maps PDF points of the page to the
// layout's pixel space.
package com.radaee.view;

import com.radaee.pdf.Matrix;

public class VPage implements ILayoutView.IVPage {
    private final PDFLayout layout;
    private final int pageno;

    VPage(PDFLayout layout, int pageno) {
        this.layout = layout;
        this.pageno = pageno;
    }

    @Override
    public int GetPageNo() { return pageno; }

    public float GetVX(float pdfX) { return layout.pageLeft() + pdfX * layout.pixelScale(); }

    public float GetVY(float pdfY) { return layout.pageTop() + (layout.pageHeight - pdfY) * layout.pixelScale(); }

    /** The matrix from PDF points of this page to view pixels when the layout is scrolled to (x, y). */
    public Matrix CreateInvertMatrix(float x, float y) {
        float scale = layout.pixelScale();
        return new Matrix(scale, -scale, layout.pageLeft() - x, layout.pageTop() + layout.pageHeight * scale - y);
    }
}
