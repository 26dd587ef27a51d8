/*
 * Forwards zip download events to the cover view and ignores any download whose publication does
 * not match this listener's publication code. Progress and status updates go to the cover matching
 * the publication and date. A cancel resets that cover to IDLE, and an error also shows the error
 * state and asks the view model to cancel the download.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners

import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.platformdata.enums.Publication

class ZipDownloadListener(
    private val publication: Publication,
    private val rootView: CoverView,
    private val viewModel: CoverViewModel
): OnPdfDownloadListener<ZipDownload> {

    /**
     * Byte counts are passed on raw, so any percentage is left to the view.
     */
    override fun onProgressChanged(arg: ZipDownload, currentByte: Long, totalByte: Long) {
        runForPublication(arg) {
            rootView.updateProgress(arg.publication, arg.date, currentByte, totalByte)
        }
    }

    override fun onStatusChanged(arg: ZipDownload, status: Status) {
        runForPublication(arg) {
            rootView.updateCoverStatus(arg.publication, arg.date, status)
        }
    }

    override fun onCanceled(arg: ZipDownload) {
        runForPublication(arg) {
            rootView.updateCoverStatus(arg.publication, arg.date, Status.IDLE)
        }
    }

    override fun onError(arg: ZipDownload, ex: Throwable) {
        runForPublication(arg) {
            rootView.updateCoverStatus(arg.publication, arg.date, Status.IDLE)
            rootView.changeState(CoverView.State.ShowError(ex))
            viewModel.cancelDownload(arg.publication, arg.date)
        }
    }

    // Only handles downloads belonging to this listener's publication
    fun runForPublication(download: ZipDownload, function: () -> Unit) {
        // Matching uses only the publication code, so downloads for any date of that publication
        // pass through.
        if (publication.publicationCode == download.publication) {
            function()
        }
    }

}
