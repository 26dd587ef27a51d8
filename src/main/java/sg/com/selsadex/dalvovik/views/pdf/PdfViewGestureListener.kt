/*
 * Turns confirmed single taps on the view into PDF positions and reports them to the host
 * listener. A tap counts as handled only when a listener is set and PDFGetPos returns a position.
 */
package sg.com.selsadex.dalvovik.views.pdf

import android.view.GestureDetector
import android.view.MotionEvent

class PdfViewGestureListener(private val pdfView: PdfView) : GestureDetector.SimpleOnGestureListener() {
    private var listener: OnPdfViewListener? = null

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        listener?.let {
            val eventX = event.x.toInt()
            val eventY = event.y.toInt()
            // View pixels are converted to a PDF position, so the host receives page coordinates
            // rather than screen ones.
            val pos = pdfView.PDFGetPos(eventX, eventY)
            if (pos != null) {
                it.singleTap(pos.x, pos.y)
                return true
            }
        }
        return false
    }

    fun setListener(temp: OnPdfViewListener) {
        listener = temp
    }
}
