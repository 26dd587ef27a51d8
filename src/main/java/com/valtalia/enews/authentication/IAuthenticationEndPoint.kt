/*
 * Default login and logout implementations that make no network request. Each only checks that the
 * credential has a non-empty user id and password, then reports the outcome synchronously to the
 * callback.
 */
package com.valtalia.enews.authentication

interface IAuthenticationEndPoint {
    fun login(
        pAccessCredential: CCIAccessCredential,
        pRequestCallback: CCIAccessCredentialRequestCallback
    ) {
        val pass = pAccessCredential.pass
        val userId = pAccessCredential.userId
        // On success the credential is echoed back with code 200 and no response data.
        if (pass != null && pass.length != 0 && userId != null && userId.length != 0) {
            pRequestCallback.onResult(
                CredentialRequestFeedback(true, null, 200, pAccessCredential)
            )
        } else {
            // Failure reports code 0 and no credential, for example user id "a" with an empty
            // password.
            pRequestCallback.onResult(
                CredentialRequestFeedback(false, null, 0, null)
            )
        }
    }

    fun logout(
        pAccessCredential: CCIAccessCredential,
        pAccessCredentialRequestCallback: CCIAccessCredentialRequestCallback
    ) {
        val pass = pAccessCredential.pass
        val userId = pAccessCredential.userId
        // Same check as login, so logging out with a blank field also reports failure with code 0.
        if (pass != null && pass.length != 0 && userId != null && userId.length != 0) {
            pAccessCredentialRequestCallback.onResult(
                CredentialRequestFeedback(true, null, 200, pAccessCredential)
            )
        } else {
            pAccessCredentialRequestCallback.onResult(
                CredentialRequestFeedback(false, null, 0, null)
            )
        }
    }
}
