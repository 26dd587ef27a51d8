/*
 * Unzips a finished download on a computation thread and passes the result to a new
 * ZippingObserver on the main thread.
 */
package sg.com.selsadex.dalvovik.downloader.zip

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZippingUseCase(private val listener: OnPdfDownloadListener<ZipDownload>) {
    fun unzip(download: ZipDownload, onFail: () -> Unit = {}) {
        Single.just(download).map {
            ZipHelper.unzip(it)
        }.doOnError { onFail() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ZippingObserver(listener, download))
    }

}
