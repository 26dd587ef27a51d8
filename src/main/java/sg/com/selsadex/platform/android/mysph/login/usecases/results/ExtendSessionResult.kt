/*
 * Models the outcome of a session extension as a closed set: a Success carrying the returned
 * LoginData, or one of several Error subtypes. Callers can match all cases with an exhaustive
 * when.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * Result of extending the user's session.
 */
sealed class ExtendSessionResult {

    /**
     * The session was extended successfully.
     *
     * @param loginData  The [LoginData] returned for the extended session.
     */
    data class Success(val loginData: LoginData) : ExtendSessionResult()

    /**
     * Message defaults to an empty string and code to null. The data object variants pass only a
     * message, so their code is always null.
     */
    sealed class Error(open val message: String? = "", open val code: Int? = null) : ExtendSessionResult() {

        /**
         * Declares message and code in its own constructor, so equality, copy and toString include
         * both values. InvalidRequest follows the same pattern.
         */
        data class NetworkError(override val message: String? = "Network error", override val code: Int? = null) : Error(message, code)

        /**
         * Refresh token has expired
         */
        data object RefreshTokenExpired : Error("Refresh Token Expired")

        /**
         * Quota is exceeded
         */
        data object QuotaExceeded : Error("Quota Exceeded")

        /**
         * Catch-all for failures that no other subtype names. Like NetworkError, it lets the
         * caller supply a message and an optional code.
         */
        data class Unhandled(override val message: String? = "Unhandled error", override val code: Int? = null) : Error(message, code)

        /**
         * Invalid response
         */
        data object InvalidResponse : Error("No LoginData in response")

        /**
         * Invalid request parameters
         */
        data class InvalidRequest(override val message: String? = "Invalid request parameters", override val code: Int? = null) : Error(message, code)

        /**
         * Login data not found
         */
        data object NoLoginData : Error("Login data not found")

        /**
         * JWT token not found in storage
         */
        data object NoJwtToken : Error("No JWT token found in credential storage")

    }
}
