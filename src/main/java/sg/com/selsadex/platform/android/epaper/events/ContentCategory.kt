package sg.com.selsadex.platform.android.epaper.events

/**
 * Whether the content an event is about is free or for subscribers; value is what
 * EventData.contentCategory carries.
 */
enum class ContentCategory(val value: String) {
    FREE("free"),
    PREMIUM("premium"),
}
