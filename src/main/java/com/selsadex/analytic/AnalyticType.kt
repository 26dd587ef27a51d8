package com.selsadex.analytic

/**
 * The kind of event a [Builder] describes; it decides how the page name and visitor category are
 * filled in.
 */
enum class AnalyticType {
    LISTING,
    PDF_DETAIL,
    CLICK_EVENT,
    LOGIN_EVENT,
}
