/*
 * Passes page PDF download events to the detail view model, acting only when a download completes.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.PageDownload

class PageDownloadListener(private val viewModel: DetailViewModel) : OnPdfDownloadListener<PageDownload> {

    override fun onProgressChanged(arg: PageDownload, currentByte: Long, totalByte: Long) {

    }

    override fun onStatusChanged(arg: PageDownload, status: Status) {
        // Every status other than COMPLETED is ignored, so in-progress states make no view model
        // call; downloadComplete gets the same PageDownload the event carried.
        if (status == Status.COMPLETED) {
            viewModel.downloadComplete(arg)
        }
    }

    override fun onError(arg: PageDownload, ex: Throwable) {

    }

    override fun onCanceled(arg: PageDownload) {

    }
}
