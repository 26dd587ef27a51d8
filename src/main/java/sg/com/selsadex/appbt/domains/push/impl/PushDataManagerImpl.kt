/*
 * Keeps the device id and the last synced Firebase token in FirebaseInstanceProvider, and passes
 * push ids and tokens through from PushProvider. Construction guarantees a device id, because a
 * random UUID is stored only when the saved one is blank.
 */
package sg.com.selsadex.appbt.domains.push.impl

import com.google.android.gms.tasks.Task
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider
import sg.com.selsadex.appbt.utils.Utils

class PushDataManagerImpl (
    private val pushProvider: PushProvider,
    private val firebaseInstanceProvider: FirebaseInstanceProvider
) : PushDataManager {
    init {
        val uuid = Utils.getRandomUUID()

        if (firebaseInstanceProvider.deviceId.isBlank()) {
            firebaseInstanceProvider.deviceId = uuid
        }
    }

    override fun saveSyncedToken(token: String) {
        firebaseInstanceProvider.firebaseInstanceToken = token
    }

    /**
     * A token needs syncing when none is saved yet or when it differs from the saved one. For
     * example, saved "abc" with token "abc" gives false, with "abd" gives true, and a blank saved
     * value always gives true.
     */
    override fun shouldSyncToken(token: String): Boolean {
        val firebaseInstanceToken = firebaseInstanceProvider.firebaseInstanceToken
        return if (firebaseInstanceToken.isNotBlank()) {
            !firebaseInstanceToken.contentEquals(token)
        } else {
            true
        }
    }

    override val deviceID: String get() = firebaseInstanceProvider.deviceId

    override val firebaseInstanceIdToken: String get() = firebaseInstanceProvider.firebaseInstanceToken

    override val oneSignalPlayerId: String get() = pushProvider.getUserId()

    override val oneSignalToken: String get() = pushProvider.getPushToken()

    override fun getTokenFromFirebaseMessaging(): Task<String>? = pushProvider.getFireBaseToken()
}
