/*
 * Sealed error payload for authentication failures; the Jwt variant carries the error code along
 * with the token and user identifier involved.
 */
package com.moengage.core.model.authentication

sealed class ErrorData {

    /**
     * To represent user's JWT data
     *
     * @param code the error code
     * @param token this is the token with which call to server can be handled
     * @param userIdentifier identification of user
     * @param message error message
     *
     */
    data class Jwt(val code: JwtError,
                   val token: String,
                   val userIdentifier: String,
                   override val message: String? = null) : ErrorData()

    /**
     * Nullable; Jwt leaves it null unless one is given.
     */
    abstract val message: String?
}
