/*
 * States a PDF download can report, from Idle through Downloading with byte counts to Loaded,
 * Cancelled or Error. Only some carry the page or failure.
 */
package sg.com.selsadex.appbt.views.urlPdf

import sg.com.selsadex.dalvovik.models.PageDownload

sealed class UrlPdfState {
    class Idle : UrlPdfState()
    class Queued : UrlPdfState()
    class Downloading(val pageDownload: PageDownload, val currentByte: Long, val totalByte: Long) : UrlPdfState()
    class Loading : UrlPdfState()
    class Loaded(val pageDownload: PageDownload) : UrlPdfState()
    class Cancelled : UrlPdfState()
    class Error(val e: Throwable) : UrlPdfState()
}
