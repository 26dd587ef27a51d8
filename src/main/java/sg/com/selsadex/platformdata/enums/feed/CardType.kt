package sg.com.selsadex.platformdata.enums.feed

/**
 * toType maps ordinals, so inserting or reordering constants changes what a stored number means.
 */
enum class CardType {
    /**
     * INVALID has ordinal 0, so toType(0) returns INVALID.
     */
    INVALID,
    DEFAULT,
    PLAIN,
    PLAIN_IMAGE,
    IMAGE,
    FULL_IMAGE,
    SECTION_TITLE,
    HOME_IMAGE,
    ALERTS,
    REMOTE_CONFIG_WIDGET,
    VIDEO,
    BOOKMARK_ITEM,
    FEATURED_OPINION,
    REGULAR_OPINION,
    SEARCH,
    AUTHOR_PROFILE,
    SECTION_FOOTER,
    HOME_READ_MORE,
    HOME_FEEDBACK_CARD,
    FEATURED_WIDE,
    FEATURED_MEDIUM,
    FEATURED_SMALL,
    SUMMARY_SMALL,
    MINI,
    MINOR,
    FEATURED_SUMMARY_SMALL,
    MEDIUM,
    FEATURED_FULL,
    FEATURED_SUMMARY_MEDIUM,
    FEATURED_SUMMARY_FULL,
    STANDARD_MEDIUM_STACKED,
    STANDARD_MEDIUM,
    STANDARD_SUMMARY_FULL,
    VIDEO_MEDIUM,
    FEATURED_VIDEO,
    FEATURED_VIDEO_FULL,
    PODCAST,
    AUTOPLAY_VIDEO,
    FEATURED_PODCAST_EPISODE_FULL,
    META_DATA,
    META_DATA_TABLET,
    SECTION_STACKED_MENU,
    SECTION_WRAPPED_MENU,
    PORTRAIT_VIDEO,
    MORE_ON_THIS_TOPIC,
    PODCAST_PROGRAM_INFO,
    PODCAST_PROGRAM_HEADER,
    CONTAINER_CAROUSEL,
    CONTAINER_HORIZONTAL,
    WEB_VIEW_BANNER,
    STACK,
    CONTAINER_PODCAST_QUEUED,
    CONTAINER_PODCAST_DOWNLOAD,
    CONTAINER_SMALL_CAROUSEL,
    CONTAINER_STORIES_CAROUSEL,
    CONTAINER_PURE_CAROUSEL,
    CONTAINER_CAROUSEL_TALL,
    FEATURED_HEADLINE,
    POPULAR_TAG,
    STACK_CAROUSEL,
    TAG_FOOTER,
    TAG_TITLE,
    STACK_LIST,
    END_OF_FEED,
    DISCOVER,
    DISCOVER_TALL,
    ADS,
    HOME_NEWS_LETTER_WIDGET,
    SWIPE_CARD;

    companion object {
        /**
         * Out-of-range ordinals, such as -1 or 999, return DEFAULT rather than INVALID.
         */
        fun toType(ordinal: Int): CardType {
            return CardType.values()
                .getOrNull(ordinal)
                ?: DEFAULT
        }
    }
}
