package sg.com.selsadex.app.domains.push

import com.google.android.gms.tasks.Task

/**
 * Provides the device and token data used for push sync requests.
 */
interface PushDataManager {
    fun getDeviceID() : String
    fun getOneSignalToken() : String
    fun getOneSignalPlayerId() : String
    fun getFirebaseInstanceIdToken() : String
    /**
     * Nullable: callers must handle a missing Task as well as waiting on its asynchronous result.
     */
    fun getTokenFromFirebaseMessaging() : Task<String>?
    fun shouldSyncToken(token: String): Boolean
    fun saveSyncedToken(token: String)
}
