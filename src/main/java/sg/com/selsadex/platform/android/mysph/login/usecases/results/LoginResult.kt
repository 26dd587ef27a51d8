/*
 * Login outcomes: Success wraps the login data, while each Error subtype gives the shared base a
 * fixed or formatted message, and QuotaExceeded also carries quota details.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.mysph.login.backend.data.QuotaExceededData

sealed class LoginResult {
    class Success(val loginData: LoginData) : LoginResult()

    sealed class Error(val message: String) : LoginResult() {
        data object AuthCodeMissing : Error("Auth code is missing")
        data object AuthCodeUsed : Error("Auth code has been used")
        data object MissingLoginData : Error("Login succeed but missing login data")
        class Unhandled(message: String) : Error("Unhandled error: $message")
        /**
         * The code, message and body are not kept as properties and survive only in the formatted
         * text; for example, 401 with a null message and no body gives "HttpError: 401, null,
         * null".
         */
        class NetworkError(
            code: Int,
            message: String?,
            errorBody: String? = null
        ) : Error("HttpError: $code, $message, $errorBody")

        data class QuotaExceeded(
            val quotaExceededData: QuotaExceededData
        ) : Error("Quota exceeded")
    }
}
