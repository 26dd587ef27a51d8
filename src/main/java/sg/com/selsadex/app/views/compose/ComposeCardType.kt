package sg.com.selsadex.app.views.compose

/** The card size a listing item is drawn in, as the server names it for the device. */
enum class ComposeCardType(val value: String) {
    UNKNOWN(""),
    STANDARD("Standard"),
    STANDARD_MEDIUM("StandardMedium"),
    STANDARD_TRENDING("StandardTrending"),
    STANDARD_TRENDING_MEDIUM("StandardTrendingMedium"),
    ADVERTISEMENT("Advertisement"),
    BOOKMARK("Bookmark"),
    VIDEO_NOT_FOUND("VideoNotFound"),
    VIDEO_NOT_FOUND_REGULAR("VideoNotFoundRegular");

    companion object {
        /** A size that no card here draws is UNKNOWN. */
        fun fromValue(value: String?): ComposeCardType =
            entries.firstOrNull { it.value.isNotEmpty() && it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
