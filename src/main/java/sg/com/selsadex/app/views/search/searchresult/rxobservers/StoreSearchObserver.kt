/*
 * Reports the result of saving a search item as a one-shot action: Saved on success, Error on
 * failure, and the subscription is released either way.
 */
package sg.com.selsadex.app.views.search.searchresult.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultAction

class StoreSearchObserver(private val liveData: MutableLiveData<SearchResultAction>) :
    SingleObserver<SearchItem> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onSuccess(data: SearchItem) {
        this.liveData.value = SearchResultAction.Saved

        dispose()
    }

    override fun onError(ex: Throwable) {
        this.liveData.value = SearchResultAction.Error(ex)

        dispose()
    }

    fun dispose() {
        this.disposable?.dispose()
        this.disposable = null
    }

    /**
     * True only between onSubscribe and the first completion or dispose call; dispose nulls the
     * field, so repeated calls do nothing further.
     */
    fun isRunning() = this.disposable != null
}
