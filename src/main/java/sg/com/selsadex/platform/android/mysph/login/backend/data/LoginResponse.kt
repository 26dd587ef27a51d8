/*
 * Holds a deserialized login reply and extracts the token pair from it. getTokens accepts only
 * code 200 with non-null data and a non-blank token, and throws IllegalStateException otherwise.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.backend.api.ResponseStatus

@Serializable
@Keep
data class LoginResponse(
        val code: Int?,
        val data: LoginData?,
        val message: String?,
        val resultCode: String = "",
        val status: ResponseStatus
) {
    /**
     * Returns the pair (token, mySPHRefreshToken), and only the token is checked for blankness.
     * For example, code 401 with message "Denied" throws "Failed with HTTP status 401: Denied".
     */
    fun getTokens(): Pair<String, String> {
        when (code) {
            null -> throw IllegalStateException("Response code is null")
            200 // success
            -> {
                if (data == null) throw IllegalStateException("Response data is null")
                val tokens = data.run { token to mySPHRefreshToken }.takeUnless { it.first.isBlank() }
                        ?: throw IllegalStateException("Token is empty")
                return tokens
            }
            else -> throw IllegalStateException("Failed with HTTP status $code: $message")
        }
    }

    companion object {
        /**
         * Code 0 is neither null nor 200, so getTokens on this default always throws.
         */
        fun getDefault() = LoginResponse(0, null, "", status = ResponseStatus.Ok)
    }
}
