/*
 * Turns PushApiAction values delivered by LiveData into PushApiActionView states, taking the token
 * or topic out of each response and passing it to changeState. Only token-added, topic-subscribed,
 * topic-unsubscribed and error actions reach the view; Working, SyncTokenRemoved and
 * GetTopicsSubscribed fall into the empty else branch and produce no state change.
 */
package sg.com.selsadex.app.domains.push.data

import androidx.lifecycle.Observer

class PushApiActionObserver(private val pushApiActionView: PushApiActionView) :
    Observer<PushApiAction> {
    override fun onChanged(action: PushApiAction) {
        when (action) {
            is PushApiAction.SyncTokenAdded -> {
                // Only the token string is forwarded, so the view never sees the rest of the
                // PushResponse.
                pushApiActionView.changeState(
                    PushApiActionView.State.SyncedTokenAdded(
                        action.pushResponse.token
                    )
                )
            }
            is PushApiAction.SyncTopicSubscribed -> {
                pushApiActionView.changeState(
                    PushApiActionView.State.SyncedTopicSubscribed(
                        action.pushResponse.topic
                    )
                )
            }
            is PushApiAction.SyncTopicUnsubscribed -> {
                pushApiActionView.changeState(
                    PushApiActionView.State.SyncedTopicUnsubscribed(
                        action.pushResponse.topic
                    )
                )
            }
            is PushApiAction.Error -> {
                pushApiActionView.changeState(
                    PushApiActionView.State.Error(
                        action.ex
                    )
                )
            }
            else -> {}
        }
    }
}
