/*
 * Relays PDF download callbacks into a LiveData of UrlPdfState, so anything observing it sees
 * queued, progress, loaded, cancelled or error states. Each callback replaces the current value,
 * and LiveData's value setter has to run on the main thread.
 */
package sg.com.selsadex.app.views.urlPdf.listeners

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.app.views.urlPdf.UrlPdfState
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.PageDownload

class UrlPdfDownloadListener(private val liveData: MutableLiveData<UrlPdfState>) :
    OnPdfDownloadListener<PageDownload> {

    override fun onCanceled(arg: PageDownload) {
        liveData.value = UrlPdfState.Cancelled()
    }

    override fun onError(arg: PageDownload, ex: Throwable) {
        liveData.value = UrlPdfState.Error(ex)
    }

    override fun onProgressChanged(arg: PageDownload, currentByte: Long, totalByte: Long) {
        liveData.value = UrlPdfState.Downloading(arg, currentByte, totalByte)
    }

    override fun onStatusChanged(arg: PageDownload, status: Status) {
        // Only QUEUE and COMPLETED map to a state; any other status leaves the current value, such
        // as the latest Downloading progress, in place.
        when (status) {
            Status.QUEUE -> liveData.value = UrlPdfState.Queued()
            Status.COMPLETED -> liveData.value = UrlPdfState.Loaded(arg)
            else -> {}
        }
    }
}
