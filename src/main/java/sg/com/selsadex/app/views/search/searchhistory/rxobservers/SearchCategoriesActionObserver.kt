package sg.com.selsadex.app.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.search.searchhistory.SearchHistoryAction
import sg.com.selsadex.network.model.SearchCategory

/**
 * Posts the loaded search categories as LoadSearchCategories, or Error.
 */
class SearchCategoriesActionObserver(private val liveData: MutableLiveData<SearchHistoryAction>) :
    SingleObserver<List<SearchCategory>> {
    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(list: List<SearchCategory>) {
        liveData.value = SearchHistoryAction.LoadSearchCategories(list)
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
