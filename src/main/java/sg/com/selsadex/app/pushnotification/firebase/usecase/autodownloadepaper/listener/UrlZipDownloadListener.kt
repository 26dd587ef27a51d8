/*
 * Turns the callbacks of one worker's zip download into user notifications and cleans up when the
 * download ends. Each callback builds its title through AutoDownloadNotificationUseCase from the
 * download's date and publication. It posts that title under the id from downloadHash, so progress
 * and outcome notices for one download share one notification id. Completion, failure, error and
 * cancellation all unregister this listener from the ZipDownloader by workerId. All of them except
 * completion also delete the stored download named by the DownloadRequest.
 */
package sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.listener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.AutoDownloadNotificationUseCase
import sg.com.selsadex.appbt.pushnotification.firebase.util.NotificationsManager
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.models.DownloadRequest
import sg.com.selsadex.dalvovik.models.ZipDownload
import timber.log.Timber

internal class UrlZipDownloadListener(
    private val zipDownloader: ZipDownloader,
    private val downloadRequest: DownloadRequest,
    private val workerId: String,
    private val autoDownloadNotificationManager: NotificationsManager,
) : OnPdfDownloadListener<ZipDownload>, KoinComponent {

    /**
     * This is injected lazily through Koin and resolved on the first callback that builds a
     * notification title.
     */
    private val notificationUseCase: Lazy<AutoDownloadNotificationUseCase> = inject()

    override fun onStatusChanged(arg: ZipDownload, status: Status) {
        Timber.d("ZipDownloadWorker :: $workerId :: downloadListener :: onStatusChanged :: $status")

        // Statuses other than COMPLETED and FAIL, such as DOWNLOADING, post nothing here; progress
        // is reported through onProgressChanged instead.
        when (status) {
            Status.COMPLETED -> {
                autoDownloadNotificationManager.showNotification(
                    notificationUseCase.value.getDownloadCompleteTitle(arg.date, arg.publication),
                    downloadHash(arg)
                )
                // On success the downloaded files are kept, and the listener only stops receiving
                // callbacks for this workerId.
                zipDownloader.unregisterListener(workerId)
            }
            Status.FAIL -> {
                autoDownloadNotificationManager.showNotification(
                    notificationUseCase.value.getDownloadFailedTitle(arg.date, arg.publication),
                    downloadHash(arg)
                )
                // clearDownload is asynchronous, so unregistering happens before the delete has
                // finished.
                clearDownload()
                zipDownloader.unregisterListener(workerId)
            }
            else -> {
            }
        }
    }

    override fun onError(arg: ZipDownload, ex: Throwable) {
        Timber.d("ZipDownloadWorker :: $workerId :: downloadListener :: onError :: ${ex.message}")
        autoDownloadNotificationManager.showNotification(
            notificationUseCase.value.getDownloadErrorTitle(arg.date, arg.publication),
            downloadHash(arg)
        )
        clearDownload()
        zipDownloader.unregisterListener(workerId)
    }

    /**
     * Called for each progress update and reposts the same title under the same id. Only
     * currentByte reaches the log; neither byte count appears in the title.
     */
    override fun onProgressChanged(arg: ZipDownload, currentByte: Long, totalByte: Long) {
        Timber.d("ZipDownloadWorker :: $workerId :: downloadListener :: onProgressChanged :: $currentByte")
        autoDownloadNotificationManager.showNotification(
            notificationUseCase.value.getDownloadProgressTitle(arg.date, arg.publication),
            downloadHash(arg)
        )
    }

    override fun onCanceled(arg: ZipDownload) {
        Timber.d("ZipDownloadWorker :: $workerId :: downloadListener :: onCanceled")
        // The cancel notice is shown only if the download was mid-transfer. A cancel in any other
        // state is cleaned up without a notice.
        if (arg.status == Status.DOWNLOADING) {
            autoDownloadNotificationManager.showNotification(
                notificationUseCase.value.getDownloadCanceledTitle(arg.date, arg.publication),
                downloadHash(arg)
            )
        }
        clearDownload()
        zipDownloader.unregisterListener(workerId)
    }

    private fun clearDownload() {
        Timber.d("ZipDownloadWorker :: $workerId :: clearDownload")
        // Deletion uses the publication and date of the constructor's DownloadRequest, not those
        // of the callback's ZipDownload. It runs on the io scheduler, and any failure is only
        // logged.
        zipDownloader.delete(downloadRequest.publication, downloadRequest.date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ZipDownloadWorker :: $workerId :: clearDownload :: delete :: successful")
            }, {
                Timber.e("ZipDownloadWorker :: $workerId :: clearDownload :: delete :: ${it.message}")
            })
    }

    companion object {
        /**
         * Concatenates publication, date and version into one string and takes its hashCode. For
         * example, "zb", "x" and "1" hash "zbx1", so "zb1", "x" and "" give the same id.
         */
        fun downloadHash(download: ZipDownload): Int {
            return (download.publication + download.date + download.version).hashCode()
        }
    }
}
