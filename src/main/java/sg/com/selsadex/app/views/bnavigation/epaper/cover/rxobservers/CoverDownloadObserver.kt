/*
 * Holds the Disposable of one Maybe download so callers can check isRunning or cancel it. Only a
 * failure is written to the LiveData, as CoverState.Error. A success or an empty completion just
 * releases the subscription.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverState
import sg.com.selsadex.dalvovik.models.ZipDownload

@StabilityInferred(parameters = 0)
class CoverDownloadObserver constructor(
    private val liveData: MutableLiveData<CoverState>
) : MaybeObserver<ZipDownload> {

    private var disposable: Disposable? = null

    override fun onSuccess(download: ZipDownload) {
        // The downloaded value is not forwarded; success only ends the subscription.
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        // Clearing the reference makes isRunning false, and a second dispose call does nothing.
        disposable = null
    }

    fun isRunning(): Boolean {
        return disposable != null
    }

    override fun onComplete() {
        dispose()
    }

    override fun onError(ex: Throwable) {
        val state = CoverState.Error(ex)
        liveData.value = state
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }
}
