package sg.com.selsadex.bigbrother.core.data

/**
 * The kind of content an analytics event is about.
 */
enum class ContentType(val value: String) {
    DEFAULT(""),
    ARTICLE("article"),
    PDF("pdf"),
    PDF_PORTAL("pdf portal"),
    LISTING("listing"),
    PODCAST("podcast"),
    VIDEO("video"),
    SHORT_VIDEO("short video"),
}
