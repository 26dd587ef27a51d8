package lib.core.analytics

/**
 * The kind of screen a screen view of the older app is sent for.
 */
enum class ScreenType {
    LISTING
}
