/*
 * Outcomes of fetching logged-in devices: Success carries the device list, while the Error
 * subtypes share an optional message and numeric code that each subtype overrides with its own
 * defaults.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoggedInDevice

sealed class GetDevicesResult {
    data class Success(val devices: List<LoggedInDevice>) : GetDevicesResult()

    sealed class Error(
        open val message: String? = "",
        open val code: Int? = null,
    ) : GetDevicesResult() {
        /**
         * Passes only a message to the base, so its code is always null.
         */
        data object InvalidSession : Error(message = "Token is invalid or expired")

        data class NetworkError(
            override val message: String? = "Network error",
            override val code: Int? = null,
        ) : Error(message, code)

        data class Unhandled(
            override val message: String? = "Unhandled error",
            override val code: Int? = null,
        ) : Error(message, code)
    }
}
