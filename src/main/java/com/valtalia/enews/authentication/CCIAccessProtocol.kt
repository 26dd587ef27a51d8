package com.valtalia.enews.authentication

/**
 * This interface declare methods that a class must have to get access to a resources under CCIAccess
 * related URL.
 */
interface CCIAccessProtocol {
    /**
     * Get access to the desired CCIAccess URL.
     *
     * @param url The url string that needs to be checked
     * @param requestCallback The callback that will be notified after the issue is successfully checked or exception occurs
     */
    fun getAccess(url: String, requestCallback: CCIRequestCallback?)
}
