/*
 * Turns backend response codes and error texts into a ResponseStatus. Extension properties on the
 * BAAS and IDPF login and device-check responses pass their fields to one of two resolvers, which
 * share the 200, quota and 401 handling but differ in how they look up other errors.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLoginResponse

const val HTTP_OK = 200
const val HTTP_ERROR_QUOTA_EXCEEDED = 424
const val HTTP_ERROR_UNAUTHORIZED = 401

val BaasCheckDeviceResponse.responseStatus: ResponseStatus
    get() = resolveBaasStatus(code, message)

val BaasLoginResponse.responseStatus: ResponseStatus
    get() = resolveBaasStatus(code, message, resultCode)

val IdpfCheckDeviceResponse.responseStatus: ResponseStatus
    get() = resolveIdpfStatus(code, message, errorCode)

val IdpfLoginResponse.responseStatus: ResponseStatus
    get() = resolveIdpfStatus(code, message, errorCode)

/**
 * The default result code is an empty string, so device-check responses, which pass none, always
 * fall back to message matching on a 401.
 */
internal fun resolveBaasStatus(code: Int?, message: String? = null, resultCode: String? = ""): ResponseStatus =
    when (code) {
        HTTP_OK -> ResponseStatus.Ok
        HTTP_ERROR_QUOTA_EXCEEDED -> ResponseStatus.ErrQuotaExceeded
        // A blank (non-null) result code falls back to matching the message
        HTTP_ERROR_UNAUTHORIZED -> when {
            // Example: code 401 with resultCode "" uses the message table, while resultCode null
            // or non-blank goes to the result-code table, and a miss gives Unhandled.
            resultCode?.isBlank() == true ->
                BaasErrorMessages.entries.find { it.matches(message) }?.status
                    ?: ResponseStatus.Unhandled

            else ->
                BaasErrorResultCode.entries.find { it.matches(resultCode) }?.status
                    ?: ResponseStatus.Unhandled
        }

        else ->
            BaasErrorMessages.entries.find { it.matches(message) }?.status
                ?: ResponseStatus.Unhandled
    }

/**
 * The IDPF 401 path with a blank error code reuses the BAAS message table, and any code other than
 * 200, quota or 401 is always Unhandled.
 */
internal fun resolveIdpfStatus(code: Int?, message: String?, errorCode: String?): ResponseStatus =
    when (code) {
        HTTP_OK -> ResponseStatus.Ok
        HTTP_ERROR_QUOTA_EXCEEDED -> ResponseStatus.ErrQuotaExceeded
        // A blank (non-null) error code falls back to matching the message
        HTTP_ERROR_UNAUTHORIZED -> when {
            // Example: code 401 with errorCode "  " uses the message table, while errorCode null
            // or non-blank is looked up in IdpfErrorStrings.
            errorCode?.isBlank() == true ->
                BaasErrorMessages.entries.find { it.matches(message) }?.status
                    ?: ResponseStatus.Unhandled

            else ->
                IdpfErrorStrings.entries.find { it.matches(errorCode) }?.status
                    ?: ResponseStatus.Unhandled
        }

        else -> ResponseStatus.Unhandled
    }

/** What a sign-in backend reply means for the login flow (see the `responseStatus` extensions). */
enum class ResponseStatus {
    Ok,
    ErrQuotaExceeded,
    Unhandled,
}

/**
 * The backends' 401 error texts and result codes that stand for a known [ResponseStatus]. No file gives the
 * backends' texts, so the tables hold none and such replies are [ResponseStatus.Unhandled].
 */
internal enum class BaasErrorMessages(val text: String, val status: ResponseStatus) {
    ;

    fun matches(message: String?): Boolean = message.equals(text, ignoreCase = true)
}

internal enum class BaasErrorResultCode(val code: String, val status: ResponseStatus) {
    ;

    fun matches(resultCode: String?): Boolean = resultCode == code
}

internal enum class IdpfErrorStrings(val code: String, val status: ResponseStatus) {
    ;

    fun matches(errorCode: String?): Boolean = errorCode == code
}
