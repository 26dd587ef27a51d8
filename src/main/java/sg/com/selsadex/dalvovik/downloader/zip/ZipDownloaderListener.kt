/*
 * Receives the download manager's callbacks per download id, writes the new status to the
 * repository and forwards the event to the view listener for ids registered through add. A
 * COMPLETED state starts unzipping instead of being forwarded at once.
 */
package sg.com.selsadex.dalvovik.downloader.zip

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.dalvovik.utils.Utils

class ZipDownloaderListener(
    private val repo: ZipDownloaderRepoImpl,
    private val listener: OnPdfDownloadListener<ZipDownload>,
    private val usecase: ZippingUseCase
) : OnZeusListener {
    /**
     * Keyed by downloadId; an id that was never added still gets its status written but no view
     * callback.
     */
    private val downloads = HashMap<String, ZipDownload>()

    fun add(item: ZipDownload) {
        downloads[item.downloadId] = item
    }

    override fun onCancel(downloadId: String) {
        // The CANCEL write runs on an io thread and its outcome is ignored, while onCanceled is
        // called at once, possibly before the row changes.
        Completable.fromRunnable {
            repo.updateStatus(downloadId, Status.CANCEL)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
        downloads[downloadId]?.let {
            listener.onCanceled(it)
        }
    }

    override fun onError(downloadId: String, throwable: Throwable) {
        // Unlike onCancel, this write runs on the caller's thread.
        repo.updateStatus(downloadId, Status.FAIL)
        downloads[downloadId]?.let {
            listener.onError(it, throwable)
        }
    }

    override fun onProgress(downloadId: String, current: Long, total: Long) {
        downloads[downloadId]?.let {
            listener.onProgressChanged(it, current, total)
        }
    }

    override fun onStateChanged(downloadId: String, state: STATE) {
        val toStatus = Utils.toStatus(state)
        repo.updateStatus(downloadId, toStatus)
        downloads[downloadId]?.let {
            // COMPLETED is stored now but reported only after unzip, which sends UNZIP and then
            // COMPLETED or an error; an error stores FAIL.
            if (toStatus == Status.COMPLETED) {
                // The fail callback marks the row FAIL in the database only; the view hears of the
                // error through ZippingObserver.
                usecase.unzip(it) { repo.updateStatus(downloadId, Status.FAIL) }
            } else {
                listener.onStatusChanged(it, toStatus)
            }
        }

    }
}
