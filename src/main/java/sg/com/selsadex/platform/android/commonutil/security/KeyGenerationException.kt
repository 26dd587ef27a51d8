/*
 * Wraps any failure while creating a new key under an alias.
 */
package sg.com.selsadex.platform.android.commonutil.security

class KeyGenerationException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
