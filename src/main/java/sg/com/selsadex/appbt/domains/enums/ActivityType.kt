/*
 * Enumerates the three activity kinds: welcome, onboarding and main.
 */
package sg.com.selsadex.appbt.domains.enums

enum class ActivityType {
    WELCOME,
    ONBOARDING,
    MAIN
}
