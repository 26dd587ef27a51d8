/*
 * Holds the deep-link query value "subscribe" as a single enum constant.
 */
package sg.com.selsadex.appbt.utils

enum class DeeplinkQueryValue(val queryValue: String) {
    SUBSCRIBE(queryValue = "subscribe")
}
