/*
 * Receives the result of a Maybe that yields a PageDownload and posts it to the LiveData as
 * Loaded, or posts Error on failure. An empty result posts nothing, and each terminal callback
 * disposes the subscription stored in onSubscribe.
 */
package sg.com.selsadex.app.views.urlPdf.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.urlPdf.UrlPdfState
import sg.com.selsadex.dalvovik.models.PageDownload

class UrlPdfLoadPageObserver(private val liveData: MutableLiveData<UrlPdfState>) :
    MaybeObserver<PageDownload> {

    /**
     * Set in onSubscribe, which RxJava calls before any terminal event; reading it earlier would
     * throw because it is lateinit.
     */
    lateinit var disposable: Disposable

    override fun onSuccess(pageDownload: PageDownload) {
        liveData.value = UrlPdfState.Loaded(pageDownload)
        disposable.dispose()
    }

    override fun onComplete() {
        disposable.dispose()
    }

    override fun onError(e: Throwable) {
        liveData.value = UrlPdfState.Error(e)
        disposable.dispose()

    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }
}
