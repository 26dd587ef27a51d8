package sg.com.selsadex.bigbrother.core.data

/**
 * The access level of the content an analytics event is about.
 */
enum class ContentCategory(val value: String) {
    DEFAULT(""),
    FREE("free"),
    PREMIUM("premium"),
    REGISTERED_PREMIUM("registered premium"),
}
