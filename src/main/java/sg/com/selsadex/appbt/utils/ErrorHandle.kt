/*
 * Holds user-facing error messages, with each constant carrying its text in error.
 */
package sg.com.selsadex.appbt.utils

enum class ErrorHandle(val error: String) {
    UNAVAILABLE("Sorry this service unavailable")
}
