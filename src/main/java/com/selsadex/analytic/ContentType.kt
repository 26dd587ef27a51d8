package com.selsadex.analytic

/**
 * The content types a [Builder] sends; [type] is the value put in the event's bundle.
 */
enum class ContentType(val type: String) {
    ARTICLE("article"),
    SLIDESHOW("slideshow"),
    PHOTO("photo"),
    LISTING("listing"),
}
