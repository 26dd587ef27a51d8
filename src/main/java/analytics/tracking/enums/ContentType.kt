package analytics.tracking.enums

/**
 * The kind of content an event of the older app is about.
 */
enum class ContentType {
    ARTICLE,
    PHOTO,
    VIDEO
}
