/*
 * Theme choice: follow the system setting, or force dark or light.
 */
package sg.com.selsadex.theme

enum class DarkMode {
    FOLLOW_SYSTEM, ALWAYS_DARK, ALWAYS_LIGHT
}
