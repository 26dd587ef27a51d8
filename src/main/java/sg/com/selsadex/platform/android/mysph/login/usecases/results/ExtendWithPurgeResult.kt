/*
 * Models the outcome of extending a session with a purge: a Success carrying LoginData, or one of
 * two fixed Error objects.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * Result of extending the session with a purge.
 */
sealed class ExtendWithPurgeResult {

    /**
     * The session was extended successfully.
     *
     * @param loginData  The [LoginData] returned for the extended session.
     */
    data class Success(val loginData: LoginData) : ExtendWithPurgeResult()

    /**
     * Unlike ExtendSessionResult.Error, message is non-null and there is no code. Each variant is
     * a data object with a fixed message.
     */
    sealed class Error(val message: String = "") : ExtendWithPurgeResult() {
        /**
         * JWT token not found in storage
         */
        data object NoJwtToken : Error("No JWT token found in credential storage")

        /**
         * Invalid response
         */
        data object InvalidResponse : Error("No LoginData found in response")
    }
}
