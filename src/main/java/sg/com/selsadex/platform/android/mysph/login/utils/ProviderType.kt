/*
 * Maps login provider identifiers to enum values and says which providers count as social logins.
 */
package sg.com.selsadex.platform.android.mysph.login.utils

import androidx.annotation.Keep

@Keep
enum class ProviderType(val value: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    MYSPH("sph"),
    UNKNOWN("unknown");

    fun isSocialLogin() = when (this) {
        GOOGLE -> true
        FACEBOOK -> true
        APPLE -> true
        MYSPH -> false
        UNKNOWN -> false
    }

    companion object {
        /**
         * Matching ignores case, so "Google" gives GOOGLE; null or unmatched text gives UNKNOWN.
         */
        fun fromString(value: String?): ProviderType = entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
