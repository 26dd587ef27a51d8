/*
 * Receives push sync progress as State values, each holding just the token, topic or throwable
 * needed to show the result rather than the full response.
 */
package sg.com.selsadex.app.domains.push.data

interface PushApiActionView {
    fun changeState(state: State)

    sealed class State {
        object Working: State()
        class SyncedTokenAdded(val token: String) : State()
        class SyncedTokenRemoved(val token: String) : State()
        class SyncedTopicSubscribed(val topic: String) : State()
        class SyncedTopicUnsubscribed(val topic: String) : State()
        class Error(val ex: Throwable) : State()
    }
}
