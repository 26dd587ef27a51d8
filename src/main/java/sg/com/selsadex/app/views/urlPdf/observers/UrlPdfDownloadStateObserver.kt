/*
 * Reacts to UrlPdfState changes by showing the PDF once it is Loaded and an error view when the
 * download is Cancelled or fails; any other state, such as Queued or Downloading, changes nothing
 * on screen.
 */
package sg.com.selsadex.app.views.urlPdf.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.urlPdf.UrlPdfActivityView
import sg.com.selsadex.app.views.urlPdf.UrlPdfState

class UrlPdfDownloadStateObserver(private val rootView: UrlPdfActivityView) :
    Observer<UrlPdfState> {

    override fun onChanged(state: UrlPdfState) {
        if (state is UrlPdfState.Loaded) {
            rootView.displayPdf(state.pageDownload)
        } else if (state is UrlPdfState.Cancelled || state is UrlPdfState.Error) {
            rootView.displayError()
        }
    }
}
