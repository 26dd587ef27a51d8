/*
 * Moves the outcome of an RxJava Single into LiveData. onSuccess stores done() and ignores the
 * Boolean; onError stores error(ex). Both then dispose and clear the held subscription, so
 * isRunning becomes false once either callback has run.
 */
package sg.com.selsadex.appbt.views.search.searchhistory.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ClearHistoryObserver<A>(
    private val liveData: MutableLiveData<A>,
    private val done: () -> A,
    private val error: (Throwable) -> A,
) : SingleObserver<Boolean> {
    private var disposable: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(t: Boolean) {
        // Assigning value calls LiveData.setValue, so the Single has to deliver on the main
        // thread.
        liveData.value = done()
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
