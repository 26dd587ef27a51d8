package sg.com.selsadex.appbt.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryAction

/**
 * Bridges a clear-history Single to the LiveData, posting ClearHistoryDone on success or Error on
 * failure. setValue requires the main thread, so results must be delivered there.
 */
class ClearHistoryObserver(private val liveData: MutableLiveData<SearchHistoryAction>) :
    SingleObserver<Boolean> {
    private var disposable: Disposable? = null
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

    /**
     * True from onSubscribe until success, error or dispose clears the handle.
     */
    fun isRunning(): Boolean {
        return disposable != null
    }
}
