/*
 * Contract through which PdfView and its helper listeners hand file loading, link opening, taps,
 * zoom events and errors to the host.
 */
package sg.com.selsadex.dalvovik.views.pdf

import java.io.File
import java.io.IOException

import sg.com.selsadex.dalvovik.models.PageData

interface OnPdfViewListener {
    /**
     * The returned bytes become the document PdfView opens, and anything thrown here is caught
     * there and passed to error.
     */
    @Throws(IOException::class)
    fun openPdf(file: File, pageData: PageData?): ByteArray
    fun openPdfUrl(url: String)
    fun pdfOpened(pageData: PageData)
    fun singleTap(x: Float, y: Float)
    fun doubleTap(x: Float, y: Float)
    fun error(ex: Throwable)
    fun zoomStart()
    fun zoomEnd()
}
