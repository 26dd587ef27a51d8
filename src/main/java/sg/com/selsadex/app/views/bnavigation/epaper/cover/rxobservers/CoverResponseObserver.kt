/*
 * Feeds a CoverState LiveData from a stream of cover lists. It posts Loading when subscribed,
 * Loaded for each list and Error on failure. The stored Disposable backs isRunning and dispose,
 * and completion or error clears it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverState
import sg.com.selsadex.dalvovik.models.PublicationCover

@StabilityInferred(parameters = 0)
class CoverResponseObserver constructor(
    private val liveData: MutableLiveData<CoverState>
) : Observer<List<PublicationCover>> {

    private var disposable: Disposable? = null

    override fun onNext(list: List<PublicationCover>) {
        val state = CoverState.Loaded(list)
        // Each emission replaces the previous state, so only the latest list is kept. LiveData's
        // value setter has to be called on the main thread.
        liveData.value = state
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    fun isRunning(): Boolean {
        return disposable != null
    }

    override fun onComplete() {
        // Completion posts no state, so the last Loaded value stays in place.
        dispose()
    }

    override fun onError(ex: Throwable) {
        val state = CoverState.Error(ex)
        liveData.value = state
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
        // Loading is posted at subscription time, before any list arrives.
        val state = CoverState.Loading()
        liveData.value = state
    }
}
