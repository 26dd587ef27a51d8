package com.selsadex.analytic

/**
 * Who the visitor is; [type] is the value put in the event's bundle.
 */
enum class VisitorCategory(val type: String) {
    SUBSCRIBER("subscriber"),
    ANONYMOUS("anonymous"),
    LOGIN("login"),
    NON_LOGIN("non-login"),
}
