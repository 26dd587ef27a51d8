package com.moengage.core.internal.authorization

/**
 * Stores data for a JWT type token
 */
data class JwtTokenData(
    val token: String,
    val userIdentifier: String,
    val isActive: Boolean
)
