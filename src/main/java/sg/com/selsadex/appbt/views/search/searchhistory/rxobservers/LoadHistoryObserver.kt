package sg.com.selsadex.appbt.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryAction

/**
 * Bridges a history-loading Single to the LiveData as a LoadHistory or Error action. setValue
 * requires the main thread, so results must be delivered there.
 */
class LoadHistoryObserver(private val liveData: MutableLiveData<SearchHistoryAction>) :
    SingleObserver<List<SearchItem>> {
    private var disposable: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(list: List<SearchItem>) {
        liveData.value = SearchHistoryAction.LoadHistory(list.toMutableList())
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
     * True only while a load is in flight. Both terminal callbacks clear the handle.
     */
    fun isRunning(): Boolean {
        return disposable != null
    }
}
