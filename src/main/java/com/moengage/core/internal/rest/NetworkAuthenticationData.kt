/*
 * Models serializable authentication data for network calls; the Jwt case pairs a token with its
 * identifier.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authData")
internal sealed class NetworkAuthenticationData {

    @Serializable
    internal data class Jwt(
        val token: String,
        val identifier: String
    ) : NetworkAuthenticationData()
}
