// Stand-in for the Radaee PDF SDK's layout (com.radaee.view.PDFLayout): one page fitted into the view, zoomed by a
// factor from 1 to vGetMaxScale() and scrolled by (vGetX, vGetY) pixels.
package com.radaee.view;

import android.widget.Scroller;

public class PDFLayout {
    /** A point of a page in PDF points. */
    public static class PDFPos {
        public int pageno;
        public float x;
        public float y;
    }

    private final VPage page;
    private final Scroller scroller;
    final float pageWidth;
    final float pageHeight;
    private int viewWidth;
    private int viewHeight;
    private float zoom = 1;
    private float x;
    private float y;

    public PDFLayout(Scroller scroller, int pageno, float pageWidth, float pageHeight) {
        this.scroller = scroller;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        page = new VPage(this, pageno);
    }

    public void vResize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        clamp();
    }

    float baseScale() {
        return pageWidth <= 0 || pageHeight <= 0 ? 1 : Math.min(viewWidth / pageWidth, viewHeight / pageHeight);
    }

    float pixelScale() { return baseScale() * zoom; }

    float pageLeft() { return Math.max(0, (viewWidth - pageWidth * pixelScale()) / 2); }

    float pageTop() { return Math.max(0, (viewHeight - pageHeight * pixelScale()) / 2); }

    public VPage vGetPage(int pageno) { return page; }

    public float vGetX() { return x; }

    public float vGetY() { return y; }

    public float vGetWidth() { return pageWidth * pixelScale(); }

    public float vGetHeight() { return pageHeight * pixelScale(); }

    public float vGetZoom() { return zoom; }

    public float vGetMinScale() { return 1; }

    public float vGetMaxScale() { return 4; }

    /** The page point under the view pixel (vx, vy). */
    public PDFPos vGetPos(int vx, int vy) {
        PDFPos pos = new PDFPos();
        pos.pageno = page.GetPageNo();
        pos.x = (vx + x - pageLeft()) / pixelScale();
        pos.y = pageHeight - (vy + y - pageTop()) / pixelScale();
        return pos;
    }

    /** Zooms to scale and scrolls so that pos is under the view pixel (vx, vy). */
    public void vSetZoom(int vx, int vy, PDFPos pos, float scale) {
        zoom = Math.max(vGetMinScale(), Math.min(scale, vGetMaxScale()));
        x = page.GetVX(pos.x) - vx;
        y = page.GetVY(pos.y) - vy;
        clamp();
    }

    public void vScrollBy(float dx, float dy) {
        x += dx;
        y += dy;
        clamp();
    }

    /** Starts a fling with the velocities (vx, vy); all zero stops any running fling. */
    public void vFling(int holdX, int holdY, float dx, float dy, float vx, float vy) {
        scroller.forceFinished(true);
        if (vx != 0 || vy != 0) {
            scroller.fling((int) x, (int) y, (int) -vx, (int) -vy, 0, (int) maxX(), 0, (int) maxY());
        }
    }

    /** Moves to the running fling's position; false when no fling runs. */
    public boolean vComputeScroll() {
        if (!scroller.computeScrollOffset()) {
            return false;
        }
        x = scroller.getCurrX();
        y = scroller.getCurrY();
        clamp();
        return true;
    }

    public void vZoomStart() { scroller.forceFinished(true); }

    public void vZoomConfirmed() { clamp(); }

    private float maxX() { return Math.max(0, vGetWidth() - viewWidth); }

    private float maxY() { return Math.max(0, vGetHeight() - viewHeight); }

    private void clamp() {
        x = Math.max(0, Math.min(x, maxX()));
        y = Math.max(0, Math.min(y, maxY()));
    }
}
