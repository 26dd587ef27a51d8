/*
 * Reports one unzip run to the view listener: UNZIP on subscribe, COMPLETED on success, and on
 * failure an UnZipException carrying the original message.
 */
package sg.com.selsadex.dalvovik.downloader.zip

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.exceptions.UnZipException
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZippingObserver(
    private val listener: OnPdfDownloadListener<ZipDownload>, private val download: ZipDownload
) : SingleObserver<ZipDownload> {

    override fun onSuccess(download: ZipDownload) {
        // The parameter shadows the property, so this reports the download emitted by the unzip
        // step rather than the one given to the constructor.
        listener.onStatusChanged(download, Status.COMPLETED)
    }

    override fun onError(ex: Throwable) {
        listener.onError(
            download, UnZipException(ex.message)
        )
    }

    override fun onSubscribe(d: Disposable) {
        listener.onStatusChanged(download, Status.UNZIP)
    }

}
