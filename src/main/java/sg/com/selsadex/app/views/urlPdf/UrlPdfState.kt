/*
 * Download lifecycle states sent to the PDF screen. Downloading carries byte progress, and Loaded
 * carries the finished download to display.
 */
package sg.com.selsadex.app.views.urlPdf

import sg.com.selsadex.dalvovik.models.PageDownload

sealed class UrlPdfState {
    class Idle : UrlPdfState()
    class Loading : UrlPdfState()
    class Queued : UrlPdfState()
    class Downloading(val pageDownload: PageDownload, val currentByte: Long, val totalByte: Long) :
        UrlPdfState()
    class Loaded(val pageDownload: PageDownload) : UrlPdfState()
    class Cancelled : UrlPdfState()
    class Error(val e: Throwable) : UrlPdfState()

}
