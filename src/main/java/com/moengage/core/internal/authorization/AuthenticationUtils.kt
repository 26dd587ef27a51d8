/*
 * Turns a server authentication error response into the public AuthenticationError model, always
 * typed as JWT and tagged with the instance's account meta. Error code strings are mapped to
 * JwtError values through the constants declared here. A separate helper pulls the number out of
 * such a code.
 */
package com.moengage.core.internal.authorization

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.authentication.AuthenticationErrorResponse
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.authentication.AuthenticationError
import com.moengage.core.model.authentication.AuthenticationType
import com.moengage.core.model.authentication.ErrorData
import com.moengage.core.model.authentication.JwtError

/**
 * Codes are compared as whole strings, so the "E_" prefix is part of each constant's value.
 */
const val ERROR_CODE_DECRYPTION_FAILED = "E_4000"
const val ERROR_CODE_HEADER_TYPE_INCOMPATIBLE = "E_4001"
const val ERROR_CODE_PAYLOAD_CONTENT_MISSING = "E_4002"
const val ERROR_CODE_TIME_CONSTRAINT_FAILURE = "E_4010"
const val ERROR_CODE_INVALID_SIGNATURE = "E_4030"
const val ERROR_CODE_IDENTIFIER_MISMATCH = "E_4031"
const val ERROR_CODE_UNKNOWN = "E_4050"

/**
 * Returns the authentication error from the [AuthenticationErrorResponse]
 */
internal fun getAuthenticationErrorFromResponse(
    error: AuthenticationErrorResponse,
    sdkInstance: SdkInstance
): AuthenticationError {
    // Message, user identifier and token are copied from the response unchanged. Only the code
    // goes through mapErrorCodeToError.
    return AuthenticationError(
        accountMeta = CoreUtils.accountMetaForInstance(sdkInstance),
        authenticationType = AuthenticationType.JWT,
        errorData = ErrorData.Jwt(
            error = mapErrorCodeToError(error.code),
            message = error.message,
            userIdentifier = error.userIdentifier,
            token = error.token
        )
    )
}

/**
 * Returns the numeric part of an error code such as "E_4000",
 * or null if it cannot be parsed.
 */
fun getErrorCodeFromFromErrorString(error: String): Int? {
    return try {
        // substringAfter returns the whole string when "E_" is absent. So "E_4031" gives 4031,
        // "1001" gives 1001, and "E_x" fails to parse and yields null.
        error.substringAfter("E_").toInt()
    } catch (_: Throwable) {
        null
    }
}

/**
 * Maps an error code such as "E_4000" to the matching [JwtError].
 */
fun mapErrorCodeToError(error: String): JwtError {
    // Matching is exact string equality, so "4000" without the prefix, or "e_4000" in lower case,
    // falls to the else branch.
    return when (error) {
        "1001", "1002" -> JwtError.TOKEN_NOT_AVAILABLE
        ERROR_CODE_DECRYPTION_FAILED -> JwtError.DECRYPTION_FAILED
        ERROR_CODE_HEADER_TYPE_INCOMPATIBLE -> JwtError.HEADER_TYPE_INCOMPATIBLE
        ERROR_CODE_IDENTIFIER_MISMATCH -> JwtError.IDENTIFIER_MISMATCH
        ERROR_CODE_INVALID_SIGNATURE -> JwtError.INVALID_SIGNATURE
        ERROR_CODE_PAYLOAD_CONTENT_MISSING -> JwtError.PAYLOAD_CONTENT_MISSING
        ERROR_CODE_TIME_CONSTRAINT_FAILURE -> JwtError.TIME_CONSTRAINT_FAILURE
        // E_4050 and every unlisted code both map to UNKNOWN.
        ERROR_CODE_UNKNOWN -> JwtError.UNKNOWN
        else -> JwtError.UNKNOWN
    }
}
