/*
 * Credential request result: success flag, raw response, status code and credential.
 */
package com.valtalia.enews.authentication

class CredentialRequestFeedback(
    var isSuccess: Boolean,
    var responseData: String?,
    var responseCode: Int,
    val accessCredential: CCIAccessCredential?
)
