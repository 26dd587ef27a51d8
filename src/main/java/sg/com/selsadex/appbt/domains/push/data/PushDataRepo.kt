/*
 * Wraps PushApi calls that return RxJava Singles, filling in the device id, tokens and player id
 * from PushDataManager where a call needs them. registerMoeUser and updateSubscriptionTopics build
 * the same two-entry map of Firebase and OneSignal values. The token and topic sync methods pass
 * caller-supplied values straight through.
 */
package sg.com.selsadex.appbt.domains.push.data

import io.reactivex.Single
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.network.model.internal.PushTokenKeys
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.model.push.PushResponsePublication
import sg.com.selsadex.network.push.PushApi

class PushDataRepo(private val pushApi: PushApi,
                   private val pushDataManager: PushDataManager
) {

    fun registerMoeUser(subscribe: Boolean = true): Single<PushResponse> {
        // The map holds the Firebase instance id token and the OneSignal player id under
        // PushTokenKeys keys, while the OneSignal token is passed as a separate argument.
        val pushInfo = mutableMapOf<String, String>()
        pushInfo[PushTokenKeys.FIREBASE.key] = pushDataManager.firebaseInstanceIdToken
        pushInfo[PushTokenKeys.ONESIGNAL.key] = pushDataManager.oneSignalPlayerId
        val oneSignalToken = pushDataManager.oneSignalToken
        // subscribe defaults to true, so a bare call registers; false sends the same arguments to
        // unregister instead.
        return if (subscribe) pushApi.register(pushDataManager.deviceID, oneSignalToken, pushInfo) else pushApi.unregister(pushDataManager.deviceID, oneSignalToken, pushInfo)
    }

    /**
     * These take the device id and token from the caller rather than from PushDataManager.
     */
    fun syncTokenAdd(deviceId: String, token: String): Single<PushResponse> = pushApi.registerToken(deviceId, token)

    fun syncTopicSubscribe(deviceId: String, token: String, topic: String): Single<PushResponse> = pushApi.subscribeToTopic(deviceId, token, topic)

    fun syncTopicUnsubscribe(deviceId: String, token: String, topic: String): Single<PushResponse> = pushApi.unsubscribeToTopic(deviceId, token, topic)

    fun updateSubscriptionTopics(userTopics: Map<String, String>): Single<PushResponse> {
        val pushInfo = mutableMapOf<String, String>()
        pushInfo[PushTokenKeys.FIREBASE.key] = pushDataManager.firebaseInstanceIdToken
        pushInfo[PushTokenKeys.ONESIGNAL.key] = pushDataManager.oneSignalPlayerId
        val oneSignalToken = pushDataManager.oneSignalToken
        // userTopics is forwarded as given, alongside the same map and device id used for
        // registration.
        return pushApi.updateSubscribedTopics(pushDataManager.deviceID, oneSignalToken, pushInfo, userTopics)
    }

    fun getSubscriptionPushTopics(): Single<PushResponsePublication> = pushApi.getSubscriptionTopicsForPublication()

    /**
     * Publication topics need no device id; user topics are fetched for the stored device id.
     */
    fun getUserSubscriptionTopics(): Single<PushResponsePublication> = pushApi.getSubscribedTopics(pushDataManager.deviceID)

}
