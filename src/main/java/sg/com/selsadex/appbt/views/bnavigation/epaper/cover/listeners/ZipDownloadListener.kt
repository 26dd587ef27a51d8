/*
 * Passes zip download events for a single publication on to the cover view. Every callback goes
 * through runIfPublicationMatches, so events for other publications are ignored. A cancel resets
 * the cover to IDLE. An error resets the cover to IDLE, shows the error state and asks the view
 * model to cancel that download.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.platformdata.enums.Publication

class ZipDownloadListener(
    private val publication: Publication,
    private val rootView: CoverView,
    private val viewModel: CoverViewModel
):  OnPdfDownloadListener<ZipDownload> {

    override fun onCanceled(arg: ZipDownload) {
        runIfPublicationMatches(arg) {
            rootView.updateCoverStatus(arg.publication, arg.date, Status.IDLE)
        }
    }

    override fun onError(arg: ZipDownload, ex: Throwable) {
        runIfPublicationMatches(arg) {
            rootView.apply {
                CoverView.State.ShowError(ex).also {
                    rootView.updateCoverStatus(arg.publication, arg.date, Status.IDLE)
                    rootView.changeState(it)
                    // Cancels the failed download by its publication and date once the view has
                    // been updated.
                    viewModel.cancelDownload(arg.publication, arg.date)
                }
            }
        }
    }

    override fun onProgressChanged(arg: ZipDownload, currentByte: Long, totalByte: Long) {
        runIfPublicationMatches(arg) {
            rootView.updateProgress(
                publication = arg.publication,
                date = arg.date,
                currentByte = currentByte,
                totalByte = totalByte
            )
        }
    }

    override fun onStatusChanged(arg: ZipDownload, status: Status) {
        runIfPublicationMatches(arg) { rootView.updateCoverStatus(arg.publication, arg.date, status) }
    }

    private fun runIfPublicationMatches(arg: ZipDownload, onlyListenToMe: () -> Unit) {
        // The codes are compared exactly, including case, so code "abc" does not match an event
        // for "ABC" and that event is dropped.
        if (publication.publicationCode == arg.publication) onlyListenToMe()
    }
}
