/*
 * Sealed base of the repository's error types, so a when over its subtypes can be exhaustive.
 * message is always a non-null String.
 */
package sg.com.selsadex.platform.android.epaper.repo

sealed class PaperBoyException(override val message: String) : Exception(message)
