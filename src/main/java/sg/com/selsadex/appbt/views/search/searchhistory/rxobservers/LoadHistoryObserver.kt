/*
 * Moves a list from an RxJava Single into LiveData. On success the list is copied, passed to
 * loaded, and the result is stored; on failure error(ex) is stored instead. Either path disposes
 * and clears the subscription, so isRunning is true only between onSubscribe and the first
 * callback.
 */
package sg.com.selsadex.appbt.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LoadHistoryObserver<A, T>(
    private val liveData: MutableLiveData<A>,
    private val loaded: (MutableList<T>) -> A,
    private val error: (Throwable) -> A,
) : SingleObserver<List<T>> {
    private var disposable: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(list: List<T>) {
        // toMutableList builds a new list, so loaded can change it without touching the emitted
        // list.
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

    fun isRunning(): Boolean {
        return disposable != null
    }
}
