/*
 * Lists the results a downloaded PDF load can produce: a list of downloaded PDFs, no PDFs, or a
 * failure.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

sealed class DownloadedPdfAction {

    class LoadPdfData (val list:List<DownloadedPdfData>): DownloadedPdfAction()
    /**
     * A singleton because the no-PDF case carries no data.
     */
    object EmptyPdf: DownloadedPdfAction()
    class Error(val error: Throwable): DownloadedPdfAction()
}
