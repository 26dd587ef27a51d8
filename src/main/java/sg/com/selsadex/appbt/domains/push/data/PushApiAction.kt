/*
 * Closed set of outcomes from push API calls: five cases each wrapping a PushResponse, the Working
 * object, and Error carrying a Throwable. Being sealed lets observers match on it exhaustively
 * with when.
 */
package sg.com.selsadex.appbt.domains.push.data

import sg.com.selsadex.network.model.push.PushResponse

sealed class PushApiAction {
    class SyncTokenAdded(val pushResponse: PushResponse): PushApiAction()
    class SyncTokenRemoved(val pushResponse: PushResponse): PushApiAction()
    class SyncTopicSubscribed(val pushResponse: PushResponse): PushApiAction()
    class SyncTopicUnsubscribed(val pushResponse: PushResponse): PushApiAction()
    class GetTopicsSubscribed(val pushResponse: PushResponse): PushApiAction()
    object Working: PushApiAction()
    class Error(val ex: Throwable): PushApiAction()
}
