package sg.com.selsadex.app.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.search.searchhistory.SearchHistoryAction

/**
 * Posts ClearHistoryDone once the history is cleared, or Error; running while the clear is in flight.
 */
class ClearHistoryObserver(private val liveData: MutableLiveData<SearchHistoryAction>) :
    SingleObserver<Boolean> {
    private var disposable: Disposable? = null

    val isRunning: Boolean
        get() = disposable != null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(t: Boolean) {
        liveData.value = SearchHistoryAction.ClearHistoryDone()
        dispose()
    }

    override fun onError(ex: Throwable) {
        liveData.value = SearchHistoryAction.Error(ex)
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
