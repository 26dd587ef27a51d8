package com.zb.sph.app.analytics

/**
 * The content category that the older app's events are filed under.
 */
enum class ContentCategory(val value: String) {
    HOROSCOPE("horoscope"),
    MENU("menu"),
    MISCELLANEOUS("miscellaneous"),
    PRINT_EDITION("print_edition")
}
