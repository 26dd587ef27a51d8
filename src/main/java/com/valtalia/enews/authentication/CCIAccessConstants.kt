/*
 * Shared key names for stored user information, plus the integer request codes 5 and 6 for saving
 * or reading credentials, all reached through the interface's companion object.
 */
package com.valtalia.enews.authentication

interface CCIAccessConstants {
    companion object {
        // user info keys
        const val USER_INFO_EMAIL_KEY = "user_email"
        const val USER_INFO_FULL_NAME_KEY = "user_full_name"
        const val USER_IS_SUPER_USER_KEY = "user_is_super_user"
        const val USER_INFO_PERMISSIONS = "user_permissions"
        const val USER_INFO_ID = "user_id"

        // user data information request code
        const val CREDENTIAL_SAVE_REQ = 5
        const val CREDENTIAL_READ_REQ = 6
        /**
         * Although it sits beside the request codes, this is a string key like the user info keys
         * above.
         */
        const val USER_INFO_PASS = "user_pass"
    }
}
