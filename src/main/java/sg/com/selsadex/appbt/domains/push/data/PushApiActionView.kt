/*
 * View contract that receives push sync progress one State at a time through changeState, with the
 * token, topic or throwable carried inside the state.
 */
package sg.com.selsadex.appbt.domains.push.data

interface PushApiActionView {
    fun changeState(state: State)

    sealed class State {
        class SyncedTokenAdded(val token: String) : State()
        class SyncedTokenRemoved(val token: String) : State()
        class SyncedTopicSubscribed(val topic: String) : State()
        class SyncedTopicUnsubscribed(val topic: String) : State()
        object Working : State()
        class Error(val ex: Throwable) : State()
    }
}
