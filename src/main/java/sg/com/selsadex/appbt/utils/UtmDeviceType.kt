/*
 * Device kinds, each carrying the string held in its value.
 */
package sg.com.selsadex.appbt.utils

enum class UtmDeviceType(val value: String) {
    PHONE("aphone"),
    TABLET("atablet"),
    UNIVERSAL("app")
}
