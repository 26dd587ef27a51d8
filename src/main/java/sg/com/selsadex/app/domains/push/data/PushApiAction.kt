/*
 * Represents the outcomes of push sync calls as a closed set: a Working marker, one wrapper per
 * successful request kind carrying its PushResponse, and an Error carrying the thrown cause.
 */
package sg.com.selsadex.app.domains.push.data

import sg.com.selsadex.network.model.push.PushResponse

sealed class PushApiAction {
    object Working: PushApiAction()
    class SyncTokenAdded(val pushResponse: PushResponse) : PushApiAction()
    class SyncTokenRemoved(val pushResponse: PushResponse) : PushApiAction()
    class SyncTopicSubscribed(val pushResponse: PushResponse) : PushApiAction()
    class SyncTopicUnsubscribed(val pushResponse: PushResponse) : PushApiAction()
    class GetTopicsSubscribed(val pushResponse: PushResponse) : PushApiAction()
    class Error(val ex: Throwable) : PushApiAction()
}
