package sg.com.selsadex.dalvovik.downloader.page

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.utils.Utils

/**
 * A listener for page download events.
 * @property repo The PageDownloaderRepoImpl instance used for updating page data in the database.
 * @property listener The OnPdfDownloadListener instance used for handling page download events.
 * @property items A HashMap containing the PageDownload instances being downloaded.
 */
class PageDownloaderListener(private val repo: PageDownloaderRepoImpl, private val listener: OnPdfDownloadListener<PageDownload>) : OnZeusListener {
    /**
     * Keyed by downloadId. Only pages added here get callbacks forwarded. Entries are only ever
     * added, so finished pages stay mapped.
     */
    private val items = hashMapOf<String, PageDownload>()

    /**
     * Adds the given PageDownload instance to the items map.
     * @param item The PageDownload instance to add to the items map.
     */
    fun add(item: PageDownload) {
        items[item.downloadId] = item
    }

    /**
     * Sets the status of the page data with the given download ID to "Cancel" in the database and calls onCanceled() on the listener.
     * @param downloadId The ID of the page data to cancel the download for.
     */
    override fun onCancel(downloadId: String) {
        // Unlike the other callbacks, the cancel status write runs asynchronously on the IO
        // scheduler. A failure is only printed, and the listener below may be notified before the
        // write lands.
        Completable.fromRunnable {
            // Set the status of the page data to "Cancel" in the database
            repo.updateStatus(downloadId, Status.CANCEL)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
        // Call onCanceled() on the listener
        items[downloadId]?.apply {
            // This fires whether or not the database update above has completed.
            listener.onCanceled(this)
        }
    }

    /**
     * Sets the status of the page data with the given download ID to "Fail" in the database and calls onError() on the listener.
     * @param downloadId The ID of the page data whose download failed.
     * @param throwable The error that occurred.
     */
    override fun onError(downloadId: String, throwable: Throwable) {
        // Set the status of the page data to "Fail" in the database
        repo.updateStatus(downloadId, Status.FAIL)
        // Call onError() on the listener
        items[downloadId]?.apply {
            // The status is written for any downloadId, but only tracked pages notify the
            // listener.
            listener.onError(this, throwable)
        }
    }

    /**
     * Calls onProgressChanged() on the listener for the given download ID.
     * @param downloadId The ID of the page data to update the progress for.
     * @param current The current progress of the download.
     * @param total The total size of the page data to download.
     */
    override fun onProgress(downloadId: String, current: Long, total: Long) {
        // Call onProgressChanged() on the listener
        items[downloadId]?.apply {
            // Progress is forwarded only and never written to the database.
            listener.onProgressChanged(this, current, total)
        }
    }

    /**
     * Sets the status of the page data with the given download ID according to the download state in the database and calls onStatusChanged() on the listener.
     * @param downloadId The ID of the page data to update the status for.
     * @param state The download state of the page data.
     */
    override fun onStateChanged(downloadId: String, state: STATE) {
        // Set the status of the page data in the database according to the download state
        val status: Status = Utils.toStatus(state)
        // The database is updated even for downloadIds missing from items.
        repo.updateStatus(downloadId, status)

        // Call onStatusChanged() on the listener
        items[downloadId]?.apply {
            // Listeners receive the mapped Status, not the raw Zeus STATE.
            listener.onStatusChanged(this, status)
        }
    }
}
