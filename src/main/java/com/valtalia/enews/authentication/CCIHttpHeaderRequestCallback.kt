/*
 * Receives a request's headers as a nullable map of names to values.
 */
package com.valtalia.enews.authentication

interface CCIHttpHeaderRequestCallback {
    fun onHeaderResponse(pHeaders: Map<String, String>?)
}
