/*
 * Callbacks from a single page view: zoom start and end, taps at view coordinates, reading a PDF
 * file into bytes, share closed or stopped, and opening a web link.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import java.io.File
import java.io.IOException
import sg.com.selsadex.dalvovik.models.PageData

interface OnDetailFragmentViewListener {

    fun zoomStart()

    fun zoomEnd()

    fun singleTap(x: Float, y: Float)

    fun doubleTap(x: Float, y: Float): Boolean

    @Throws(IOException::class)
    fun openPdf(imageFile: File, pageData: PageData?): ByteArray

    fun pdfOpened(pageData: PageData)

    fun closedShare()

    fun sharingStopped(pageData: PageData)

    fun openPdfUrl(webUrl: String)

}
