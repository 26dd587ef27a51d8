package analytics.tracking.enums

/**
 * The named screens of the older app that send their own page view.
 */
enum class ScreenName {
    HOROSCOPE_DETAIL
}
