/*
 * Feeds each emitted ZipDownload into the ZipDownloaderListener's map so later download events for
 * it reach the views; completion or error releases the held subscription.
 */
package sg.com.selsadex.dalvovik.downloader.rxobservers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloaderListener
import sg.com.selsadex.dalvovik.models.ZipDownload

class RetrieveDownloadObserver(val listener: ZipDownloaderListener): Observer<ZipDownload>{
    private var disposable: Disposable?=null
    override fun onComplete() {
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onSubscribe(d: Disposable) {
        disposable=d
    }

    override fun onNext(item: ZipDownload) {
        listener.add(item)
    }

    /**
     * The error goes to the listener with an empty id before the subscription is released.
     */
    override fun onError(ex: Throwable) {
        listener.onError("",ex)
        dispose()
    }

}
