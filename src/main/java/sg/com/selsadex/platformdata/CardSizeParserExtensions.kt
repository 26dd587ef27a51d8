/*
 * Turns the server's card size strings into the card type used to render a feed card, with a
 * different lookup for tablets and phones. The extension reads `regular` when the tablet flag is
 * set and `compact` otherwise, so each form factor depends on only one of the two fields. Each
 * string is parsed through `RemoteCardSizes.fromString`, then matched against that path's table,
 * and any size the table does not list becomes `CardType.DEFAULT`.
 */
package sg.com.selsadex.platformdata

import sg.com.selsadex.platformdata.enums.cards.RemoteCardSizes
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.network.CardSizes

/**
 * The default of false sends callers that pass no flag down the phone path, which reads only
 * `compact`. The result never depends on both fields at once.
 */
fun CardSizes.toCardType(isTablet: Boolean = false): CardType {
    return if (isTablet) {
        // Tablet matching runs in two stages. This first `when` holds the medium, full and regular
        // variants that appear only on the tablet path. Anything it misses is passed to the nested
        // `when` below.
        when (RemoteCardSizes.fromString(regular)) {
            RemoteCardSizes.MULTI_STANDARD_MEDIUM -> CardType.MULTI_STANDARD_MEDIUM
            RemoteCardSizes.STANDARD_MEDIUM -> CardType.STANDARD_MEDIUM
            RemoteCardSizes.SMALL_HEADLINE_MEDIUM -> CardType.SMALL_HEADLINE_MEDIUM
            RemoteCardSizes.FEATURED_PODCAST_EPISODE_FULL -> CardType.FEATURED_PODCAST_EPISODE_FULL
            RemoteCardSizes.CONTENT_RECOMMENDATION_REGULAR -> CardType.CONTENT_RECOMMENDATION_REGULAR
            // Both real-time sizes end up as `REAL_TIME`: `REALTIME_STANDARD_MEDIUM` here on
            // tablets, and `REALTIME_STANDARD` on phones.
            RemoteCardSizes.REALTIME_STANDARD_MEDIUM -> CardType.REAL_TIME
            RemoteCardSizes.STACK -> CardType.CONTAINER_HORIZONTAL
            else -> when (RemoteCardSizes.fromString(regular)) {
                RemoteCardSizes.WEB_VIEW -> CardType.WEB_VIEW_BANNER
                RemoteCardSizes.SECTION_TITLE -> CardType.SECTION_TITLE
                RemoteCardSizes.SECTION_FOOTER -> CardType.SECTION_FOOTER
                // Remote names and card type names are not always the same, as with
                // `BREAKING_NEWS` becoming `ALERTS`. Match on the enum constants, not on name
                // likeness.
                RemoteCardSizes.BREAKING_NEWS -> CardType.ALERTS
                RemoteCardSizes.AUTHOR_PROFILE -> CardType.AUTHOR_PROFILE
                RemoteCardSizes.CAROUSEL -> CardType.CAROUSEL
                RemoteCardSizes.CAROUSEL_TALL -> CardType.CONTAINER_CAROUSEL_TALL
                RemoteCardSizes.SMALL_CAROUSEL -> CardType.CONTAINER_SMALL_CAROUSEL
                RemoteCardSizes.STORIES_CAROUSEL -> CardType.CONTAINER_STORIES_CAROUSEL
                RemoteCardSizes.ADVERTISEMENT -> CardType.ADS
                // An `EMPTY` size gives `INVALID`, which is not the `DEFAULT` used for sizes the
                // table does not list.
                RemoteCardSizes.EMPTY -> CardType.INVALID
                // Several layouts collapse into `CONTAINER_HORIZONTAL`. On tablets these are
                // `HORIZONTAL_THUMBNAIL`, `STACK` and `STANDARD_HORIZONTAL`. For example, a
                // `regular` value parsed as `STANDARD_HORIZONTAL` misses the outer table and lands
                // here.
                RemoteCardSizes.HORIZONTAL_THUMBNAIL -> CardType.CONTAINER_HORIZONTAL
                RemoteCardSizes.STACK -> CardType.CONTAINER_HORIZONTAL
                RemoteCardSizes.STACKED_LIST -> CardType.STACK_LIST
                RemoteCardSizes.PODCAST -> CardType.PODCAST
                RemoteCardSizes.TAG_FOOTER -> CardType.TAG_FOOTER
                RemoteCardSizes.TAG_TITLE -> CardType.TAG_TITLE
                RemoteCardSizes.HORIZONTAL_SNIPPET_CAROUSEL -> CardType.HORIZONTAL_SNIPPET_CAROUSEL
                RemoteCardSizes.STORIES_SMALL -> CardType.STORIES_SMALL
                RemoteCardSizes.CAROUSEL_MEDIUM -> CardType.CAROUSEL_MEDIUM
                RemoteCardSizes.FEATURED_SMALL -> CardType.FEATURED_SMALL
                RemoteCardSizes.FEATURED_SUMMARY_SMALL -> CardType.FEATURED_SUMMARY_SMALL
                RemoteCardSizes.FEATURED_MEDIUM -> CardType.FEATURED_MEDIUM
                RemoteCardSizes.FEATURED_SUMMARY_MEDIUM -> CardType.FEATURED_SUMMARY_MEDIUM
                RemoteCardSizes.FEATURED_WIDE -> CardType.FEATURED_WIDE
                RemoteCardSizes.FEATURED_FULL -> CardType.FEATURED_FULL
                RemoteCardSizes.FEATURED_SUMMARY_FULL -> CardType.FEATURED_SUMMARY_FULL
                RemoteCardSizes.STANDARD_SUMMARY_SMALL -> CardType.SUMMARY_SMALL
                RemoteCardSizes.STANDARD_HORIZONTAL -> CardType.CONTAINER_HORIZONTAL
                RemoteCardSizes.STANDARD_SUMMARY_FULL -> CardType.STANDARD_SUMMARY_FULL
                RemoteCardSizes.VIDEO_MEDIUM -> CardType.VIDEO_MEDIUM
                RemoteCardSizes.FEATURED_VIDEO_FULL -> CardType.FEATURED_VIDEO_FULL
                RemoteCardSizes.SHORT_VIDEOS_REGULAR -> CardType.SHORT_VIDEOS_REGULAR
                else -> CardType.DEFAULT
            }
        }
    } else {
        // The phone path is a single lookup on `compact`. A size must be listed here to render as
        // anything other than `DEFAULT` on phones.
        when (RemoteCardSizes.fromString(compact)) {
            RemoteCardSizes.CONTENT_RECOMMENDATION -> CardType.CONTENT_RECOMMENDATION
            RemoteCardSizes.WEB_VIEW -> CardType.WEB_VIEW_BANNER
            RemoteCardSizes.SECTION_TITLE -> CardType.SECTION_TITLE
            RemoteCardSizes.SECTION_FOOTER -> CardType.SECTION_FOOTER
            RemoteCardSizes.BREAKING_NEWS -> CardType.ALERTS
            RemoteCardSizes.AUTHOR_PROFILE -> CardType.AUTHOR_PROFILE
            RemoteCardSizes.STANDARD -> CardType.STANDARD
            RemoteCardSizes.MULTI_STANDARD -> CardType.MULTI_STANDARD
            RemoteCardSizes.FEATURED -> CardType.FEATURED
            // `HOME_FEATURED` maps to `HOME_IMAGE`, which is a separate type from `FEATURED`.
            RemoteCardSizes.HOME_FEATURED -> CardType.HOME_IMAGE
            RemoteCardSizes.CAROUSEL -> CardType.CAROUSEL
            RemoteCardSizes.CAROUSEL_TALL -> CardType.CONTAINER_CAROUSEL_TALL
            RemoteCardSizes.SMALL_CAROUSEL -> CardType.CONTAINER_SMALL_CAROUSEL
            RemoteCardSizes.SMALL_HEADLINE -> CardType.SMALL_HEADLINE
            RemoteCardSizes.STORIES_CAROUSEL -> CardType.CONTAINER_STORIES_CAROUSEL
            RemoteCardSizes.ADVERTISEMENT -> CardType.ADS
            RemoteCardSizes.EMPTY -> CardType.INVALID
            RemoteCardSizes.HORIZONTAL_THUMBNAIL -> CardType.CONTAINER_HORIZONTAL
            RemoteCardSizes.STACK -> CardType.CONTAINER_HORIZONTAL
            RemoteCardSizes.STACKED_LIST -> CardType.STACK_LIST
            RemoteCardSizes.VIDEO -> CardType.VIDEO
            RemoteCardSizes.SHORT_VIDEOS -> CardType.SHORT_VIDEOS
            RemoteCardSizes.FEATURED_VIDEO -> CardType.FEATURED_VIDEO
            RemoteCardSizes.PURE_CAROUSEL -> CardType.CONTAINER_PURE_CAROUSEL
            RemoteCardSizes.PODCAST -> CardType.PODCAST
            RemoteCardSizes.PORTRAIT_VIDEO -> CardType.PORTRAIT_VIDEO
            // The swipeable stacked size becomes `SWIPE_CARD`, which is unrelated to `STACK_LIST`.
            RemoteCardSizes.STACKED_SWIPABLE -> CardType.SWIPE_CARD
            RemoteCardSizes.MORE_ON_THIS_TOPIC -> CardType.MORE_ON_THIS_TOPIC
            RemoteCardSizes.TAG_FOOTER -> CardType.TAG_FOOTER
            RemoteCardSizes.TAG_TITLE -> CardType.TAG_TITLE
            RemoteCardSizes.HORIZONTAL_SNIPPET_CAROUSEL -> CardType.HORIZONTAL_SNIPPET_CAROUSEL
            RemoteCardSizes.STORIES_SMALL -> CardType.STORIES_SMALL
            RemoteCardSizes.REALTIME_STANDARD -> CardType.REAL_TIME
            else -> CardType.DEFAULT
        }
    }
}
