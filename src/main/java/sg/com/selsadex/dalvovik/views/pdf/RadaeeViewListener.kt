/*
 * Receives the Radaee layout callbacks for PdfView and forwards only double taps, link opens and
 * zoom start and end to the host listener; all other callbacks are ignored. ZoomAnimator also
 * calls its zoom methods directly, so zooming from code and zooming by gesture are reported the
 * same way. Nothing is forwarded until setListener is called.
 */
package sg.com.selsadex.dalvovik.views.pdf

import android.graphics.Canvas

import com.radaee.pdf.Page
import com.radaee.view.ILayoutView

class RadaeeViewListener(private val pdfView: PdfView) : ILayoutView.PDFLayoutListener {
    private var listener: OnPdfViewListener? = null

    override fun OnPDFPageChanged(pageno: Int) {
    }

    override fun OnPDFDoubleTapped(pageno: Int, x: Float, y: Float): Boolean {
        listener?.let {
            it.doubleTap(x, y)
            // Returning true marks the double tap as handled only when a host listener exists.
            return true
        }
        return false
    }

    override fun OnPDFBlankTapped(pagebo: Int) {
    }

    override fun OnPDFAnnotTapped(pno: Int, annot: Page.Annotation?) {
    }

    override fun OnPDFSelectEnd(text: String?) {
    }

    override fun OnPDFPageModified(pageno: Int) {
    }

    override fun OnPDFPageDisplayed(canvas: Canvas?, page: ILayoutView.IVPage?) {
    }

    override fun OnPDFPageRendered(page: ILayoutView.IVPage?) {
    }

    override fun OnPDFLongPressed(pagebo: Int, x: Float, y: Float) {
    }

    override fun OnPDFOpen3D(path: String?) {
    }

    override fun OnPDFOpenAttachment(path: String?) {
    }

    override fun OnPDFOpenJS(js: String?) {
    }

    override fun OnPDFOpenMovie(path: String?) {
    }

    override fun OnPDFOpenRendition(path: String?) {
    }

    override fun OnPDFOpenSound(para: IntArray?, path: String?) {
    }

    override fun OnPDFOpenURI(uri: String?) {
        uri ?: return
        listener?.openPdfUrl(uri)
    }

    override fun OnPDFSearchFinished(found: Boolean) {
    }

    override fun OnPDFZoomEnd() {
        // only report the end of zooming once the page is back near its minimum scale
        if (pdfView.PDFGetScale().toDouble() < pdfView.PDFGetMinScale() * 1.05) {
            listener?.zoomEnd()
        }
    }

    override fun OnPDFZoomStart() {
        listener?.zoomStart()
    }

    fun setListener(listener: OnPdfViewListener) {
        this.listener = listener
    }
}
