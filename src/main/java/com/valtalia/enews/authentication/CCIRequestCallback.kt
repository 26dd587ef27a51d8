package com.valtalia.enews.authentication

import org.json.JSONObject

/**
 * Told whether an access request (login, logout, access check, ...) succeeded, with the server's
 * answer when there is one.
 */
interface CCIRequestCallback {
    fun onResult(success: Boolean, response: JSONObject?)
}
