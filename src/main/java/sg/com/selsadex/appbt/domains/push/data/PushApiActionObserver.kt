/*
 * Translates each PushApiAction received as a lifecycle Observer into the matching
 * PushApiActionView.State and passes it to changeState. From the response, only the field the
 * state needs is taken: the token for added tokens, the topic for subscribe and unsubscribe.
 */
package sg.com.selsadex.appbt.domains.push.data

import androidx.lifecycle.Observer

class PushApiActionObserver(private val pushApiActionView: PushApiActionView): Observer<PushApiAction> {
    /**
     * The when is an expression whose value is the function's Unit result, so every branch must
     * yield Unit.
     */
    override fun onChanged(action: PushApiAction) = when (action) {
        is PushApiAction.SyncTokenAdded -> {
            pushApiActionView.changeState(PushApiActionView.State.SyncedTokenAdded(action.pushResponse.token))
        }
        is PushApiAction.SyncTopicSubscribed -> {
            pushApiActionView.changeState(PushApiActionView.State.SyncedTopicSubscribed(action.pushResponse.topic))
        }
        is PushApiAction.SyncTopicUnsubscribed -> {
            pushApiActionView.changeState(PushApiActionView.State.SyncedTopicUnsubscribed(action.pushResponse.topic))
        }
        is PushApiAction.Error -> {
            pushApiActionView.changeState(PushApiActionView.State.Error(action.ex))
        }
        else -> {}
    }
}
