package com.selsadex.analytic

/**
 * Whether the content is paid for; [type] is the value put in the event's bundle.
 */
enum class ContentCategory(val type: String) {
    FREE("free"),
    PREMIUM("premium"),
}
