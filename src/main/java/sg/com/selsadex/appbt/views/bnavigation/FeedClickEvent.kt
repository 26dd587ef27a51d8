package sg.com.selsadex.appbt.views.bnavigation

/**
 * The feed listing a click or push came from, which decides the screen name analytics reports.
 */
enum class FeedClickEvent {
    HOME,
    SECTIONS_LISTING,
    KEYWORD_LISTING,
    SECTION_FEED_LISTING,
}
