package sg.com.selsadex.app.views.compose

/** The kind of an article item, which picks the media icon over its thumbnail. */
enum class ComposeItemType(val value: String) {
    DEFAULT("default"),
    REGULAR("regular"),
    VIDEO("video"),
    AUTOPLAY_VIDEO("autoplay_video"),
    AUDIO("audio"),
    PODCAST("podcast"),
    INTERACTIVE("interactive");

    companion object {
        /** An unknown or missing type is DEFAULT. */
        fun fromValue(value: String?): ComposeItemType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DEFAULT
    }
}
