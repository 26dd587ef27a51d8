/*
 * Wraps a failed or wrong-typed key lookup so it is logged with its cause.
 */
package sg.com.selsadex.platform.android.commonutil.security

class KeyRetrievalException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
