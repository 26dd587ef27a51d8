/*
 * Forwards a delete click to the view's deleteClickListener, read at each call, so clicks are
 * dropped while it is null.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

class DeleteClickForwarder(
    val view: DownloadedPdfViewImpl
) : (DownloadedPdfData) -> Unit {
    override fun invoke(pdfData: DownloadedPdfData) {
        view.deleteClickListener?.invoke(pdfData)
    }
}
