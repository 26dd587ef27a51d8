/*
 * Builds a topic-update request from the device and token data supplied by PushDataManager and
 * returns the PushApi call as an unsubscribed Single. Firebase and OneSignal identifiers go into a
 * map keyed by PushTokenKeys, while the device ID and OneSignal token travel as separate arguments
 * alongside the caller's topic map.
 */
package sg.com.selsadex.app.domains.push.data

import io.reactivex.Single
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.network.model.internal.PushTokenKeys
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.push.PushApi
import timber.log.Timber

class PushDataRepo(
        private val pushApi: PushApi,
        private val pushDataManager: PushDataManager
) {
    fun updateSubscriptionTopics(userTopics : Map<String, String>) : Single<PushResponse> {
        // Values are typed nullable, but both getters below return non-null String, so every entry
        // holds a string when the map is cast for the API call.
        val tokenKeyPairs = mutableMapOf<String, String?>()
        tokenKeyPairs[PushTokenKeys.FIREBASE.key] = pushDataManager.getFirebaseInstanceIdToken()
        tokenKeyPairs[PushTokenKeys.ONESIGNAL.key] = pushDataManager.getOneSignalPlayerId()

        val oneSignalToken = pushDataManager.getOneSignalToken()

        Timber.d(">>> updateSubscriptionTopics: firebaseToken: ${tokenKeyPairs[PushTokenKeys.FIREBASE.key]}")

        return pushApi.updateSubscribedTopics(
                pushDataManager.getDeviceID(),
                oneSignalToken,
                @Suppress("UNCHECKED_CAST") (tokenKeyPairs as Map<String, String>),
                userTopics
        )
    }
}
