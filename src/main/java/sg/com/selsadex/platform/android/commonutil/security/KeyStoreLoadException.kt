/*
 * Wraps a failure to obtain or load the keystore, keeping the cause.
 */
package sg.com.selsadex.platform.android.commonutil.security

class KeyStoreLoadException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
