/*
 * Receives the outcome of one fetch and publishes it as a Success or Failure action on LiveData.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class OutbrainResponseObserver(private val outbrainLiveData: MutableLiveData<OutbrainActions>,
                               private val dataStore: OutbrainRecommendedDataStore) :
        SingleObserver<List<OutbrainRecommended>> {

    /**
     * This is set in onSubscribe and stays set until dispose is called. onSuccess and onError do
     * not clear it.
     */
    private var disposable: Disposable? = null

    fun isRunning(): Boolean {
        return disposable != null
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onSuccess(response: List<OutbrainRecommended>) {
        // postValue delivers the value later, so the data store is already updated by the time
        // LiveData observers see the list.
        outbrainLiveData.postValue(OutbrainActions.Success(response))
        dataStore.update(response)
    }

    override fun onSubscribe(d: Disposable) {
        // A new subscription cancels any earlier one, so only the latest fetch delivers a result.
        disposable?.dispose()
        disposable = d
    }

    override fun onError(e: Throwable) {
        outbrainLiveData.postValue(OutbrainActions.Failure(e))
    }
}
