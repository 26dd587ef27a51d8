/*
 * Reports a single save on the action LiveData, posting Saved on success or Error on failure. It
 * keeps the subscription handle from onSubscribe until the result arrives or dispose is called.
 */
package sg.com.selsadex.appbt.views.search.searchresult.rxobservers

import androidx.lifecycle.MutableLiveData

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultAction

class StoreSearchObserver(private val liveData: MutableLiveData<SearchResultAction>) : SingleObserver<SearchItem> {
    private var disposable: Disposable? = null
    val isRunning get() = disposable != null

    fun dispose() {
        disposable?.dispose()
        // Clearing the reference is what makes isRunning false, and a second call does nothing
        // more.
        disposable = null
    }

    override fun onError(ex: Throwable) {
        liveData.value = SearchResultAction.Error(ex)
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(data: SearchItem) {
        liveData.value = SearchResultAction.Saved
        dispose()
    }

}
