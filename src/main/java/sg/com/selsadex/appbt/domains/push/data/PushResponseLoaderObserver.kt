/*
 * Turns the outcome of a single push API request into PushApiAction values on a LiveData. It posts
 * Working on subscribe, then exactly one result or error action, and then disposes and clears the
 * held subscription. isRunning reads that held Disposable, so it is true only between onSubscribe
 * and the terminal callback or an explicit dispose.
 */
package sg.com.selsadex.appbt.domains.push.data

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.domains.PushApiException
import sg.com.selsadex.network.model.push.PushApiActionType
import sg.com.selsadex.network.model.push.PushResponse

open class PushResponseLoaderObserver(private val liveData: MutableLiveData<PushApiAction>) : SingleObserver<PushResponse> {
    private var disposable: Disposable? = null

    val isRunning: Boolean
        get() = disposable != null

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onError(ex: Throwable) {
        liveData.postValue(PushApiAction.Error(PushApiException(ex.message)))
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        // setValue, unlike the postValue calls here, must run on the main thread, so the Single
        // has to be subscribed from there.
        liveData.value = PushApiAction.Working
        disposable = d
    }

    override fun onSuccess(pushResponse: PushResponse) {
        // Only a successful response is mapped by its type, and an unrecognised type still becomes
        // an Error.
        val action = if (pushResponse.isSuccessful) {
            when(pushResponse.type){
                PushApiActionType.SyncTokenAdd -> PushApiAction.SyncTokenAdded(pushResponse)
                PushApiActionType.SyncTokenRemove -> PushApiAction.SyncTokenRemoved(pushResponse)
                PushApiActionType.SyncTopicSubscription -> PushApiAction.SyncTopicSubscribed(pushResponse)
                PushApiActionType.SyncTopicUnsubscription -> PushApiAction.SyncTopicUnsubscribed(pushResponse)
                PushApiActionType.GetAllTopicsSubscribed -> PushApiAction.GetTopicsSubscribed(pushResponse)
                else -> PushApiAction.Error(PushApiException("Some Error Occurred"))
            }

        } else {
            PushApiAction.Error(PushApiException("Error HTTP ${pushResponse.status}"))
        }
        liveData.postValue(action)
        dispose()
    }
}
