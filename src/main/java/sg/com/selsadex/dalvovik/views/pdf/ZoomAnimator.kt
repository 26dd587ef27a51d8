/*
 * Zooms PdfView from code and reports each zoom as a start and end through the given layout
 * listener. The one-argument zoom steps by half the maximum scale and wraps back to 1.
 */
package sg.com.selsadex.dalvovik.views.pdf

import com.radaee.view.ILayoutView

class ZoomAnimator(
    private val pdfView: PdfView,
    private val layoutListener: ILayoutView.PDFLayoutListener
) {
    // zooms in by half the maximum scale, or back to 1 once the maximum would be reached
    fun zoom(x: Float, y: Float) {
        val eventX = x.toInt()
        val eventY = y.toInt()
        val scale: Float = pdfView.PDFGetScale()
        val maxScale: Float
        val newScale: Float

        val pdfLayout = pdfView.pdfLayout
        if (pdfLayout != null) {
            // Example with a maximum of 6 starting at scale 1: newScale is 4, so it zooms to 4; on
            // the next call 4 + 3 = 7 is not below 6, so it returns to 1.
            maxScale = pdfLayout.vGetMaxScale()
            newScale = scale + maxScale / 2
        } else {
            // Without a layout the values are fixed, so 5 is always below 10 and each call zooms
            // to 5.
            newScale = 5f
            maxScale = 10f
        }
        if (newScale < maxScale) {
            zoomTo(newScale, eventX, eventY)
        } else {
            zoomTo(1f, eventX, eventY)
        }
    }

    fun zoom(x: Float, y: Float, targetScale: Float) {
        pdfView.PDFGetScale()
        zoomTo(targetScale, x.toInt(), y.toInt())
    }

    private fun zoomTo(scale: Float, x: Int, y: Int) {
        val localView = pdfView
        // Calls vFling with all-zero arguments before PDFGetPos reads the position.
        localView.pdfLayout?.vFling(0, 0, 0f, 0f, 0f, 0f)
        val pos = localView.PDFGetPos(x, y)

        // Start and end are wrapped around PDFSetZoom, and because the end goes to
        // RadaeeViewListener, the host hears zoomEnd only near the minimum scale.
        localView.pdfLayout?.vZoomStart()
        layoutListener.OnPDFZoomStart()
        localView.PDFSetZoom(x, y, pos, scale)
        localView.pdfLayout?.vZoomConfirmed()
        layoutListener.OnPDFZoomEnd()
    }
}
