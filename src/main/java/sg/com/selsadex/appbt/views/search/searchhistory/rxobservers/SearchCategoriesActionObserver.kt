/*
 * Sends a SearchCategory list from an RxJava Single into LiveData through loaded, or an error
 * value through error, and disposes the subscription after either callback. It exposes no running
 * check, so callers can only call dispose to stop it.
 */
package sg.com.selsadex.appbt.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.network.model.SearchCategory

class SearchCategoriesActionObserver<A>(
    private val liveData: MutableLiveData<A>,
    private val loaded: (MutableList<SearchCategory>) -> A,
    private val error: (Throwable) -> A,
) : SingleObserver<List<SearchCategory>> {
    private var disposable: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(list: List<SearchCategory>) {
        // setValue needs the main thread, so the Single must be observed there.
        liveData.value = loaded(list.toMutableList())
        dispose()
    }

    override fun onError(ex: Throwable) {
        liveData.value = error(ex)
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

}
