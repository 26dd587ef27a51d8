/*
 * Holds the deep-link action value "show" as a single enum constant.
 */
package sg.com.selsadex.appbt.utils

enum class DeeplinkActionEnum(val action: String) {
    SHOW(action = "show")
}
