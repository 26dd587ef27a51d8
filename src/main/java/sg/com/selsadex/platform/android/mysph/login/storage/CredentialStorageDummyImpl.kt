/*
 * Keeps one LoginData in a plain field, so every read returns whatever the last setData stored,
 * getData and getCachedData behave identically, and both clear methods reset the field to null.
 */
package sg.com.selsadex.platform.android.mysph.login.storage

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * In-memory implementation of [CredentialStorage].
 *
 * ## Implementation Notes
 * - Stores data in volatile memory (lost on app restart)
 * - No encryption (plaintext storage)
 */
class CredentialStorageDummyImpl(): CredentialStorage {

    /** In-memory storage for [LoginData]. Volatile - lost on process death. */
    private var loginData: LoginData? = null

    /** Stores data in memory (no encryption). */
    override suspend fun setData(loginData: LoginData) {
        // Overwrites any previous value without checking whether one exists.
        this.loginData = loginData
    }

    /** Retrieves data from memory. */
    override suspend fun getData(): LoginData? {
        return loginData
    }

    /** Returns cached data (same as getData for this impl). */
    override fun getCachedData(): LoginData? {
        return loginData
    }

    /** Clears memory cache. */
    override suspend fun clearData() {
        // clearData and wipeAllData do the same thing here: both only null the field.
        loginData = null
    }

    /** Wipes memory storage. */
    override suspend fun wipeAllData() {
        loginData = null
    }

}
