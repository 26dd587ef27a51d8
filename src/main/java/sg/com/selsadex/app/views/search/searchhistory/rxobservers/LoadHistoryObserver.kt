package sg.com.selsadex.app.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.app.views.search.searchhistory.SearchHistoryAction

/**
 * Posts the loaded history as LoadHistory, or Error; running while the load is in flight.
 */
class LoadHistoryObserver(private val liveData: MutableLiveData<SearchHistoryAction>) :
    SingleObserver<List<SearchItem>> {
    private var disposable: Disposable? = null

    val isRunning: Boolean
        get() = disposable != null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(list: List<SearchItem>) {
        liveData.value = SearchHistoryAction.LoadHistory(list)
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
