/*
 * Accepts a credential only when both user id and password are non-null and non-empty.
 */
package com.valtalia.enews.authentication

interface ICredentialValidator {
    fun validate(pAccessCredential: CCIAccessCredential): Boolean {
        val userId = pAccessCredential.userId
        val pass = pAccessCredential.pass
        return !(userId == null || userId.length == 0 || pass == null || pass.length == 0)
    }
}
