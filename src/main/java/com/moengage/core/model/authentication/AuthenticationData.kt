/*
 * Sealed hierarchy of authentication credentials; its only variant, Jwt, pairs a server token with
 * the identifier of its user.
 */
package com.moengage.core.model.authentication

sealed class AuthenticationData {

    /**
     * To represent user's JWT data
     *
     * @param token this is the token with which call to server can be handled
     * @param userIdentifier identification of user
     *
     */
    data class Jwt(val token: String, val userIdentifier: String) : AuthenticationData()
}
