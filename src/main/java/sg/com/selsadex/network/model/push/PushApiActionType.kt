/*
 * Names the push API operations; a response's optional type field holds one of these to show which
 * request it answers.
 */
package sg.com.selsadex.network.model.push

enum class PushApiActionType {
    SyncTokenAdd,
    SyncTokenRemove,
    SyncTopicSubscription,
    SyncTopicUnsubscription,
    GetAllTopicsSubscribed,
    Register,
    Unregister,
    UpdateSubscribedTopics,
    GetSubscribedTopics,
    GetSubscriptionTopicsForPublication,
}
