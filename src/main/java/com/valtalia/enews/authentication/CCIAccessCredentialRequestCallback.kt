package com.valtalia.enews.authentication

/**
 * Told how a request about the stored access credential went.
 */
interface CCIAccessCredentialRequestCallback {
    fun onResult(feedback: CredentialRequestFeedback?)
}
