/*
 * Supplies push tokens and the device id, decides through shouldSyncToken whether a token needs
 * syncing, and records synced tokens through saveSyncedToken.
 */
package sg.com.selsadex.appbt.domains.push

import com.google.android.gms.tasks.Task

interface PushDataManager {
    val firebaseInstanceIdToken: String
    fun getTokenFromFirebaseMessaging(): Task<String>?
    val oneSignalToken: String
    val oneSignalPlayerId: String
    val deviceID: String

    fun shouldSyncToken(token: String): Boolean
    fun saveSyncedToken(token: String)
}
