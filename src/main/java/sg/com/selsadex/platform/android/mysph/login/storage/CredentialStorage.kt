package sg.com.selsadex.platform.android.mysph.login.storage

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * Storage interface for user login credentials.
 *
 * @see CredentialStorageDummyImpl In-memory implementation
 * @see LoginData Stored data structure
 */
interface CredentialStorage {

    /**
     * Stores user credentials.
     *
     * @param loginData Complete user profile and tokens
     */
    suspend fun setData(loginData: LoginData)

    /**
     * Retrieves stored credentials.
     *
     * @return Stored [LoginData] or null if no credentials exist
     */
    suspend fun getData(): LoginData?

    /**
     * Returns credentials synchronously from memory cache.
     *
     * @return Cached [LoginData] or null if none is cached
     */
    fun getCachedData(): LoginData?

    /**
     * Clears stored credentials.
     */
    suspend fun clearData()

    /**
     * Deletes all stored credentials.
     */
    suspend fun wipeAllData()

}
