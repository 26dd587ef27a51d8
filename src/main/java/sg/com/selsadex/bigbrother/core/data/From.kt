package sg.com.selsadex.bigbrother.core.data

/**
 * Where the user came from to the screen or content of an event.
 */
enum class From(val value: String) {
    DEFAULT(""),
    PUSH_NOTIFICATION("push notification"),
    CONTENT_RECOMMENDATION("recommendation"),
    OUTBRAIN_RECOMMENDATION("outbrain recommendation"),
    TABOOLA_RECOMMENDATION("taboola recommendation"),
    LISTING("listing"),
    URL("url"),
    SWIPE("swipe"),
    ARTICLE_DETAIL("article detail"),
    EPAPER("epaper"),
    MENU_CTA("menu cta"),
    PODCAST("podcast"),
    SHORT_VIDEO_PLAYER("short video player"),
}
