/*
 * Handles click callbacks from an article feed inside a fragment. It takes over a few cases and
 * passes the rest to BaseArticleFeedClickListeners. Row clicks on stack, carousel and horizontal
 * container cards act on the card footer. Child clicks record analytics and navigate with a source
 * tag, and shares of autoplay videos send a play-section analytics event. Video mute and playhead
 * callbacks go to the optional videoAudioClickListener, so they do nothing when it is absent.
 */
package sg.com.selsadex.app.views.bnavigation

import androidx.navigation.fragment.findNavController
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.listeners.OnAutoplayVideoAudioClickListener
import sg.com.selsadex.app.domains.listeners.PodcastEpisodePlayer
import sg.com.selsadex.app.views.bnavigation.play.OnPodcastActionsListener
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.app.views.bnavigation.sections.SectionTarget
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import kotlin.time.Duration
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.bookmark.OnBookmarksListener
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.enums.cards.ItemType
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.network.Section

/**
 * feedClickEvent may be passed as null; the superclass then receives SECTION_FEED_LISTING, and
 * each use below applies the same fallback.
 */
class ArticleFeedClickListeners(
    private val baseFragment: BaseFragment,
    private val feedDataProvider: FeedDataProvider,
    private val bookmarkClickListener: OnBookmarksListener,
    private val analyticListener: OnAnalyticClickedListener,
    private val feedClickEvent: FeedClickEvent? = FeedClickEvent.SECTION_FEED_LISTING,
    private val podcastClickListener: OnPodcastActionsListener? = null,
    private val videoAudioClickListener: OnAutoplayVideoAudioClickListener? = null,
    private val podcastEpisodePlayer: PodcastEpisodePlayer? = null
) : BaseArticleFeedClickListeners(
    baseFragment,
    feedDataProvider,
    bookmarkClickListener,
    analyticListener,
    feedClickEvent ?: FeedClickEvent.SECTION_FEED_LISTING,
    podcastClickListener
) {
    /**
     * Both dependencies are resolved from Koin lazily, on first access.
     */
    private val playSectionAnalyticsManager by inject<PlaySectionAnalyticsManager>()
    private val remoteConfigProvider by inject<RemoteConfigProvider>()

    override fun rootClicked(position: Int) {
        // Falls back to the default handling whenever the card could not be handled here
        feedDataProvider.getCardItem(position)?.articleData?.let {
            // If the fragment has no context or the position has no feed data, this chain yields
            // null, so the Elvis at the end also runs super.rootClicked.
            baseFragment.context?.let {
                feedDataProvider.getFeedData(position)?.let {
                    // From here on, it is the feed data, shadowing the article data and the
                    // context.
                    when (it.type) {
                        CardType.STACK, CardType.CAROUSEL, CardType.CONTAINER_HORIZONTAL -> {
                            val cardFooter =
                                it.cardDataListExtra.cardFooter
                            // A footer that targets subscribe goes to
                            // sectionFooterSubscriberClickListener. Any other footer logs a
                            // more-content click and opens CategoryActivity for a Section built
                            // from the footer link's endpoint, tagging and id plus the footer
                            // title.
                            if (cardFooter.link.target == SectionTarget.SUBSCRIBE.value) {
                                sectionFooterSubscriberClickListener.onSubscribeClicked(
                                    baseFragment
                                )
                            } else {
                                analyticListener.sendMoreContentClicked(it, position)
                                baseFragment.context?.let { ctx ->
                                    CategoryActivity.startActivity(
                                        ctx,
                                        Section(
                                            endpoint = cardFooter.link.endpoint,
                                            tagging = cardFooter.link.tagging,
                                            feed = cardFooter.link.id,
                                            name = cardFooter.title
                                        )
                                    )
                                }
                            }
                        }

                        else -> super.rootClicked(position)
                    }
                }
            }
        } ?: super.rootClicked(position)
    }

    override fun rootClicked(parentPosition: Int, childPosition: Int) {
        // Both content recommendation card types tag the navigation as coming from content
        // recommendation; every other parent card counts as a listing.
        val from =
            if (feedDataProvider.getFeedData(parentPosition)?.type == CardType.CONTENT_RECOMMENDATION || feedDataProvider.getFeedData(
                    parentPosition
                )?.type == CardType.CONTENT_RECOMMENDATION_REGULAR
            ) {
                From.CONTENT_RECOMMENDATION.value
            } else {
                From.LISTING.value
            }
        // When the child has no article data nothing happens, not even the analytics push.
        feedDataProvider.getCardItem(parentPosition, childPosition)?.articleData.also { articleData ->
            if (articleData != null) {
                // The click event is pushed before card tracking and navigation.
                analyticHelper.newPush(feedClickEvent ?: FeedClickEvent.SECTION_FEED_LISTING)
                // Card click tracking
                feedDataProvider.getFeedData(parentPosition)?.also {
                    it.cardDataListExtra?.also {
                        // Card tracking is sent only when the remote flag is on and the card has a
                        // click category. A position string such as "abc" that is not an integer
                        // is reported as 0, and a missing card number is reported as "0".
                        if (remoteConfigProvider.isHomepageCardsTrackingEnabled && it.clickCategory.isNotEmpty()) {
                            analyticListener.sendCardItemViewClicked(
                                articleData.position.toIntOrNull() ?: 0,
                                articleData.title,
                                it.clickCategory,
                                it.cardNumber ?: "0"
                            )
                        }
                    }
                }

                // Without a context, navigation is skipped, although the analytics above have
                // already been sent.
                if (baseFragment.context != null) {
                    navigate(articleData, from = from)
                }
            }
        }
    }

    /**
     * Forwarded only if a videoAudioClickListener was supplied, otherwise ignored; the playhead
     * callback below behaves the same way.
     */
    override fun onAutoPlayUnmuteButtonClicked(
        option: VideoAudioSettingOption
    ) {
        videoAudioClickListener?.onToggleMuteAndUnmute(option)
    }

    override fun onVideoPlayheadPositionStored(videoId: String, playheadPosition: Long) {
        videoAudioClickListener?.onAddVideoIdAndPlayheadPosition(videoId, playheadPosition)
    }

    override fun shareClicked(position: Int) {
        // A position with no card item does nothing, not even the default share.
        feedDataProvider.getCardItem(position)?.also { cardItem ->
            if (cardItem.itemType == ItemType.AUTOPLAY_VIDEO.value) {
                // For autoplay videos, the article URL and title are shared here and a SHARE video
                // click event is sent with zero durations. A missing article or context skips
                // both.
                cardItem.articleData?.also {
                    baseFragment.context?.let { ctx ->
                        articleShare.share(ctx, it.articleUrl, title = it.title)
                        playSectionAnalyticsManager.sendVideoClickEvent(
                            it.title,
                            ClickAction.SHARE,
                            true,
                            Duration.ZERO,
                            Duration.ZERO
                        )
                    }
                }
            } else {
                super.shareClicked(position)
            }
        }
    }

    /**
     * Pushes the click event, then hands the section and feed type to sectionFeedFragmentFactory
     * with this fragment's NavController. findNavController throws if the fragment is not inside a
     * navigation host.
     */
    override fun startFragment(section: Section, feedType: FeedType) {
        analyticHelper.newPush(feedClickEvent ?: FeedClickEvent.SECTION_FEED_LISTING)
        sectionFeedFragmentFactory.startFragment(
            baseFragment.findNavController(), section, feedType
        )
    }

    override fun videoPlayerClicked(position: Int, playbackPosition: Long) {
        // The default handling runs first, then the optional listener receives the same position
        // and playback position.
        super.videoPlayerClicked(position, playbackPosition)
        videoAudioClickListener?.onVideoItemClicked(position, playbackPosition)
    }
}
