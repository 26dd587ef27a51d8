/*
 * Observes a Maybe that yields a PageDownload only to release its subscription. The result is
 * ignored, and success, empty completion and error all end the same way, by disposing the held
 * Disposable and clearing it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.dalvovik.models.PageDownload

@StabilityInferred(parameters = 0)
class DownloadClassifiedFileObserver : MaybeObserver<PageDownload> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(download: PageDownload) {
        dispose()
    }

    override fun onComplete() {
        dispose()
    }

    override fun onError(ex: Throwable) {
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

}
