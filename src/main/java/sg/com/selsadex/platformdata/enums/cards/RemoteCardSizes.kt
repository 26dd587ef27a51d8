/*
 * Maps card layout strings to enum entries, and fromString searches them to return the entry for a
 * given string or null. Entry names and strings often differ, so lookups must use the string
 * value, never the entry name.
 */
package sg.com.selsadex.platformdata.enums.cards

enum class RemoteCardSizes(val value: String) {
    /**
     * Matches the empty string, so fromString("") returns EMPTY rather than null.
     */
    EMPTY(""),
    ADVERTISEMENT("Advertisement"),
    AUTHOR_PROFILE("AuthorProfile"),
    BREAKING_NEWS("BreakingNewsBar"),
    CAROUSEL("Carousel"),
    CAROUSEL_TALL("CarouselTall"),
    DISCOVER("Discover"),
    DISCOVER_SMALL("DiscoverSmall"),
    DISCOVER_TALL("DiscoverTall"),
    FEATURED("Featured"),
    FEATURED_FULL("FeaturedFull"),
    /**
     * The string is FeaturedSummaryFullCarousel, so a lookup of "FeaturedFullCarousel" returns
     * null.
     */
    FEATURED_FULL_CAROUSEL("FeaturedSummaryFullCarousel"),
    FEATURED_HEADLINE("FeaturedHeadline"),
    FEATURED_MEDIUM("FeaturedMedium"),
    FEATURED_PODCAST_EPISODE_FULL("FeaturedPodcastEpisodeFull"),
    FEATURED_SMALL("FeaturedSmall"),
    FEATURED_SUMMARY_FULL("FeaturedSummaryFull"),
    FEATURED_SUMMARY_MEDIUM("FeaturedSummaryMedium"),
    FEATURED_SUMMARY_SMALL("FeaturedSummarySmall"),
    FEATURED_WIDE("FeaturedWide"),
    FEATURED_VIDEO("FeaturedVideo"),
    FEATURED_VIDEO_FULL("FeaturedVideoFull"),
    FULL_IMAGE("FullImage"),
    HOME_FEATURED("HomeFeatured"),
    HORIZONTAL_THUMBNAIL("HorizontalThumbnail"),
    MORE_ON_THIS_TOPIC("MoreOnThisTopic"),
    OPINION_FEATURED("OpinionFeatured"),
    /**
     * Maps to "OpinionStandardSmall", not "OpinionSmall".
     */
    OPINION_SMALL("OpinionStandardSmall"),
    OPINION_STANDARD("OpinionStandard"),
    PLAYLIST_INFO("PlaylistInfo"),
    /**
     * Maps to "PodcastEpisode"; a plain "Podcast" string matches no entry.
     */
    PODCAST("PodcastEpisode"),
    PODCAST_PROGRAM_INFO("PodcastProgramInfo"),
    /**
     * The string is the bare "Header", so any card sent as "Header" resolves to this entry.
     */
    PODCAST_PROGRAM_HEADER("Header"),
    POPULAR_TAG("PopularTag"),
    PORTRAIT_VIDEO("PortraitVideo"),
    PURE_CAROUSEL("PureCarousel"),
    SECTION_FOOTER("SectionFooter"),
    SECTION_MENU_COMPACT("SectionMenuCompact"),
    SECTION_MENU_REGULAR("SectionMenuRegular"),
    SECTION_TITLE("SectionTitle"),
    SMALL_CAROUSEL("SmallCarousel"),
    STACK("Stack"),
    STACK_CAROUSEL("StackCarousel"),
    STACKED_LIST("StackedList"),
    STACKED_SWIPABLE("StackedSwipable"),
    STANDARD("Standard"),
    STANDARD_SUMMARY_SMALL("StandardSummarySmall"),
    STANDARD_SUMMARY_FULL("StandardSummaryFull"),
    STANDARD_HORIZONTAL("StandardHorizontal"),
    STANDARD_MEDIUM_STACKED("StandardMediumStacked"),
    STANDARD_MINI("StandardMini"),
    STANDARD_MINOR("StandardMinor"),
    STANDARD_MEDIUM("StandardMedium"),
    /**
     * Maps to "StandardWithoutImage", not "StandardNoImage".
     */
    STANDARD_NO_IMAGE("StandardWithoutImage"),
    STORIES_CAROUSEL("StoriesCarousel"),
    TAG_FOOTER("TagFooter"),
    TAG_TITLE("TagTitle"),
    VIDEO("Video"),
    VIDEO_MEDIUM("VideoMedium"),
    WEB_VIEW("WebView"),
    CAROUSEL_MEDIUM("CarouselMedium"),
    CONTENT_RECOMMENDATION("ContentRecommendation"),
    CONTENT_RECOMMENDATION_REGULAR("ContentRecommendationRegular"),
    HORIZONTAL_SNIPPET_CAROUSEL("HorizontalSnippetCarousel"),
    MULTI_STANDARD("MultiStandard"),
    MULTI_STANDARD_MEDIUM("MultiStandardMedium"),
    REALTIME_STANDARD("RealtimeStandard"),
    REALTIME_STANDARD_MEDIUM("RealtimeStandardMedium"),
    SHORT_VIDEOS("ShortVideos"),
    SHORT_VIDEOS_REGULAR("ShortVideosRegular"),
    SMALL_HEADLINE("SmallHeadline"),
    SMALL_HEADLINE_MEDIUM("SmallHeadlineMedium"),
    STORIES_SMALL("StoriesSmall");

    companion object {
        /**
         * Scans entries in declaration order with an exact, case-sensitive comparison: "Standard"
         * gives STANDARD but "standard" gives null. All strings here are distinct, so at most one
         * entry can match.
         */
        fun fromString(value: String): RemoteCardSizes? {
            return RemoteCardSizes.values().find { it.value == value }
        }
    }
}
