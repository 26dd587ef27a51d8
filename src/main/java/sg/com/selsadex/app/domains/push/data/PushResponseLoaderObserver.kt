/*
 * Subscribes to a push API Single and reports its life cycle into a MutableLiveData of
 * PushApiAction: Working on subscription, then one result action on success or an Error on
 * failure. Successful responses are mapped by their type field to the matching action, and
 * unsuccessful ones become an error naming the HTTP status. After any result is posted the held
 * Disposable is released, so isRunning is true only between subscription and result.
 */
package sg.com.selsadex.app.domains.push.data

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.domains.PushApiException
import sg.com.selsadex.network.model.push.PushApiActionType
import sg.com.selsadex.network.model.push.PushResponse

open class PushResponseLoaderObserver(
        private val liveData: MutableLiveData<PushApiAction>
) : SingleObserver<PushResponse> {
    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        // LiveData's setValue must run on the main thread, so onSubscribe must be called there;
        // the result callbacks use postValue, which works from any thread.
        liveData.value = PushApiAction.Working
        this.disposable = d
    }

    override fun onSuccess(pushResponse: PushResponse) {
        val response = if (pushResponse.isSuccessful) {
            // A successful response whose type matches none of the five known kinds is reported as
            // a generic error.
            when (pushResponse.type) {
                PushApiActionType.SyncTokenAdd ->
                    PushApiAction.SyncTokenAdded(
                            pushResponse
                    )
                PushApiActionType.SyncTokenRemove ->
                    PushApiAction.SyncTokenRemoved(
                            pushResponse
                    )
                PushApiActionType.SyncTopicSubscription ->
                    PushApiAction.SyncTopicSubscribed(
                            pushResponse
                    )
                PushApiActionType.SyncTopicUnsubscription ->
                    PushApiAction.SyncTopicUnsubscribed(
                            pushResponse
                    )
                PushApiActionType.GetAllTopicsSubscribed -> {
                    PushApiAction.GetTopicsSubscribed(
                            pushResponse
                    )
                }
                else -> PushApiAction.Error(
                    PushApiException(
                        "Some Error Occurred"
                    )
                )
            }
        } else {
            // For example, an unsuccessful response with status 500 posts an Error whose message
            // is "Error HTTP 500".
            PushApiAction.Error(
                PushApiException(
                    "Error HTTP ${pushResponse.status}"
                )
            )
        }

        liveData.postValue(response)
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    val isRunning: Boolean get() = disposable != null

    override fun onError(ex: Throwable) {
        // The throwable's message may be null and is passed on unchanged.
        val error = PushApiAction.Error(
            PushApiException(
                ex.message
            )
        )

        liveData.postValue(error)
        dispose()
    }
}
