/*
 * Routes push-related reads and writes to two providers: the device ID and the last synced token
 * go through the Firebase instance provider, while the player ID, push token and messaging token
 * task go through the push provider.
 */
package sg.com.selsadex.app.domains.push.impl

import com.google.android.gms.tasks.Task
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

class PushDataManagerImpl(
    private val pushProvider: PushProvider,
    private val firebaseInstanceProvider: FirebaseInstanceProvider
) : PushDataManager {

    override fun getDeviceID(): String {
        return firebaseInstanceProvider.deviceId
    }

    override fun saveSyncedToken(token: String) {
        firebaseInstanceProvider.firebaseInstanceToken = token
    }

    override fun getFirebaseInstanceIdToken(): String {
        return firebaseInstanceProvider.firebaseInstanceToken
    }

    /**
     * A sync is needed when no token is stored yet (blank) or the stored one differs, so after
     * saveSyncedToken a repeat call with the same token returns false.
     */
    override fun shouldSyncToken(token: String): Boolean {
        val syncedToken = firebaseInstanceProvider.firebaseInstanceToken
        return if (syncedToken.isNotBlank()) {
            !(syncedToken contentEquals token)
        } else {
            true
        }
    }

    override fun getOneSignalPlayerId(): String {
        return pushProvider.getUserId()
    }

    override fun getOneSignalToken(): String {
        return pushProvider.getPushToken()
    }

    override fun getTokenFromFirebaseMessaging(): Task<String>? {
        return pushProvider.getFireBaseToken()
    }
}
