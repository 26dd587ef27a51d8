/*
 * Maps feed kinds to integer codes that are stored in Bundles; parse turns a stored code back into
 * its constant.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

/**
 * List of supported feed type
 */
enum class FeedType(val value: Int) {
    DEFAULT(0),
    HOME(1),
    CATEGORY(2),
    DISCOVER(3),
    LATEST(4),
    AUTHOR(5),
    KEYWORD(6),
    /**
     * The codes are not contiguous (7 to 9, 11 and 20 are skipped), so a type is identified by its
     * value, not its ordinal.
     */
    SEARCH_CATEGORY(10),
    VIEWPAGER_HOME(12),
    CATEGORY_BY_PATH(13),
    TAG_NAME(14),
    BH_HOME(15),
    BH_PLAY(16),
    BH_VIDEO_PLAYLIST(17),
    FEED_PARENT(18),
    FEED_FULL_PATH(19),
    VIDEOS(21),
    TOPICS_FEED(22),
    AUTHORS_FEED(23),
    TAG_FOOTER_FEED(24),
    TAG_ALIAS(25),
    AUTHOR_ALIAS(26),
    KEYWORD_FEED(27);

    companion object {
        /**
         * parse searches all constants in order; an unknown code such as 7 falls back to DEFAULT
         * instead of throwing.
         */
        fun parse(param: Int): FeedType = values().find { param == it.value } ?: DEFAULT
    }
}
