/*
 * Derives a user tier from the login's userType string, and builds a subscriber check on top of
 * that tier.
 */
package sg.com.selsadex.platform.android.mysph.login.utils

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * Retrieve and convert [LoginData.userType] to [UserType].
 * If it fails to retrieve the [LoginData.userType], returns [UserType.ANONYMOUS].
 */
fun LoginData?.getUserType(): UserType {
    // A null login, or a null or empty userType, goes straight to ANONYMOUS without any matching.
    return if (this != null && !this.userType.isNullOrEmpty()) {
        when {
            this.userType.equals("reg_nonsub", true) -> UserType.REGISTERED
            // A value matches when it equals some PubAbbreviation entry's string form followed by
            // "_premium", ignoring case; this runs before the lite check.
            PubAbbreviation.entries.any { this.userType.equals("${it}_premium", true) } -> {
                UserType.PAID
            }

            PubAbbreviation.entries.any { this.userType.equals("${it}_lite", true) } -> {
                UserType.LITE
            }

            else -> UserType.ANONYMOUS
        }
    } else {
        // Otherwise, return ANONYMOUS (not logged in)
        UserType.ANONYMOUS
    }
}

/**
 * True only for PAID or LITE; a null login yields ANONYMOUS and therefore false.
 */
fun LoginData?.isSubscriber() = this.getUserType().let { (it == UserType.PAID || it == UserType.LITE) }
