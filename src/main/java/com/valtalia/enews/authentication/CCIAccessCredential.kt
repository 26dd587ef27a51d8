package com.valtalia.enews.authentication

/**
 * This class is the data class used for storing user credential information
 */
class CCIAccessCredential(
    /**
     * Get the user id of this model credential information.
     *
     * @return The [String] user id used for this credential.
     */
    var userId: String,
    /**
     * Get the password of this model user credential
     *
     * @return The [String] password used for this credential.
     */
    var pass: String)
