package sg.com.selsadex.platform.android.epaper.events

/**
 * The kind of e-paper content an event is about; value is what EventData.contentType carries.
 */
enum class ContentType(val value: String) {
    PDF_LISTING("pdf_listing"),
    PDF_ARTICLE("pdf_article"),
    PDF_PORTAL("pdf_portal"),
}
