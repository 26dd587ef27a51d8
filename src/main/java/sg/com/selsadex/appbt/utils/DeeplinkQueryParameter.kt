/*
 * Holds the deep-link query parameter name "screen" as a single enum constant.
 */
package sg.com.selsadex.appbt.utils

enum class DeeplinkQueryParameter(val queryParameter: String) {
    SCREEN(queryParameter = "screen")
}
