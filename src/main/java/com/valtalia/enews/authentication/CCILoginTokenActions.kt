/*
 * Contract for saving, reading and clearing one nullable login token.
 */
package com.valtalia.enews.authentication

interface CCILoginTokenActions {
    fun saveToken(token: String?)
    val token: String?
    fun clearToken()
}
