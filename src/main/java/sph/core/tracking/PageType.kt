package sph.core.tracking

/**
 * The kind of page a page view of the older app is sent for.
 */
enum class PageType {
    SETTING,
    LISTING,
    ARTICLE_DETAIL
}
