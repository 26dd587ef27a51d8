/*
 * Turns a CardType into a new feed row. Each branch builds a card view or a bare ComposeView from
 * parent.context and wraps it in the matching BaseViewHolder subclass. Each holder gets only the
 * listeners its constructor takes. The view is only created, not added to parent. make is open, so
 * a subclass can handle some types itself and pass the rest here through super. Any type not
 * listed here ends up in the plain card branch at the bottom.
 */
package sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.android.card.views.AdsView
import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.android.card.views.ColoredTextView
import sg.com.selsadex.android.card.views.DiscoverCardView
import sg.com.selsadex.android.card.views.EndOfFeedCardView
import sg.com.selsadex.android.card.views.FullImageCardView
import sg.com.selsadex.android.card.views.HorizontalView
import sg.com.selsadex.android.card.views.ImageCardView
import sg.com.selsadex.android.card.views.MetaDataCardView
import sg.com.selsadex.android.card.views.PlainCardView
import sg.com.selsadex.android.card.views.PlainImageCardView
import sg.com.selsadex.android.card.views.PodcastCardView
import sg.com.selsadex.android.card.views.SectionFooterCardView
import sg.com.selsadex.android.card.views.SectionTitleCardView
import sg.com.selsadex.android.card.views.StSwipeCardView
import sg.com.selsadex.android.card.views.WebViewCard
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.AdsViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.AuthorCardViewComposeHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.CarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ColoredTextViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ComposeCarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.DiscoverViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.EndOfFeedCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.FullImageViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.HorizontalViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ImageViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.MetaDataViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.MoreOnTopicViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PlainImageViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PlainViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PodcastViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.SectionFooterViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.SectionTitleViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.SmallCarouselComposeViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.SwipeCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.WebViewViewHolder
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.enums.feed.CardType

/**
 * Turns off the static-analysis complexity warning that the long when expression below would
 * trigger.
 */
@Suppress("ComplexMethod")
abstract class BaseViewHolderFactory {
    /**
     * Only clickListener, childClickListener and podcastListener have defaults. page and
     * onAdsListener must always be given, although only the ADS branch reads them.
     * authorClickListener is used only for AUTHOR_PROFILE, webViewCallback only for the web view
     * card, and podcastListener only for PODCAST.
     */
    open fun make(
        cardType: CardType,
        parent: ViewGroup,
        clickListener: OnFeedAdapterClickListener? = null,
        childClickListener: OnFeedAdapterChildClickListener? = null,
        page: String,
        onAdsListener: OnAdsListener,
        authorClickListener: OnAuthorClickListener?,
        webViewCallback: WebViewCallback?,
        podcastListener: PodcastListener? = null
    ): BaseViewHolder =
        when (cardType) {
            CardType.SECTION_TITLE -> {
                val v = SectionTitleCardView(parent.context)
                SectionTitleViewHolder(v, clickListener)
            }
            CardType.SECTION_FOOTER -> {
                val v = SectionFooterCardView(parent.context)
                SectionFooterViewHolder(v, clickListener)
            }
            // PLAIN and SEARCH produce the same view and holder as the else branch, so listing
            // them here gives the same result as leaving them out.
            CardType.PLAIN, CardType.SEARCH -> {
                val v = PlainCardView(parent.context)
                PlainViewHolder(v, clickListener)
            }
            // VIDEO shares the plain image card with PLAIN_IMAGE in this factory; it has no
            // video-specific view here.
            CardType.PLAIN_IMAGE, CardType.VIDEO -> {
                val v = PlainImageCardView(parent.context)
                PlainImageViewHolder(v, clickListener)
            }
            CardType.IMAGE -> {
                val v = ImageCardView(parent.context)
                ImageViewHolder(v, clickListener)
            }
            // FEATURED_VIDEO reuses the full image card, so featured videos and full images look
            // the same.
            CardType.FULL_IMAGE, CardType.FEATURED_VIDEO -> {
                val v = FullImageCardView(parent.context)
                FullImageViewHolder(v, clickListener)
            }
            CardType.CONTAINER_CAROUSEL -> {
                val v = CarouselView(parent.context)
                CarouselViewHolder(v, clickListener, childClickListener)
            }
            // The tall carousel is rendered through Compose, while CONTAINER_CAROUSEL above uses
            // the CarouselView class.
            CardType.CONTAINER_CAROUSEL_TALL -> {
                val composeView = ComposeView(parent.context)
                ComposeCarouselViewHolder(composeView, clickListener, childClickListener)
            }
            // The small carousel is also Compose-based and takes the same two listeners as the
            // tall one.
            CardType.CONTAINER_SMALL_CAROUSEL -> {
                val composeView = ComposeView(parent.context)
                SmallCarouselComposeViewHolder(composeView, clickListener, childClickListener)

            }
            CardType.CONTAINER_HORIZONTAL -> {
                val v = HorizontalView(parent.context)
                // This holder takes childClickListener before clickListener, which is the reverse
                // of the carousel holders above.
                HorizontalViewHolder(v, childClickListener, clickListener)
            }
            CardType.ALERTS -> {
                val v = ColoredTextView(parent.context)
                ColoredTextViewHolder(v, clickListener)
            }
            // ADS is the only branch that uses page and onAdsListener. They are passed on with the
            // AdsView instead of a click listener.
            CardType.ADS -> {
                val v = AdsView(parent.context)
                AdsViewHolder(v, page, onAdsListener)
            }
            // A web view banner and a remote config widget share one WebViewCard. They get the row
            // click listener and the web view callback.
            CardType.WEB_VIEW_BANNER, CardType.REMOTE_CONFIG_WIDGET -> {
                val webViewCard = WebViewCard(parent.context)
                WebViewViewHolder(webViewCard, clickListener, webViewCallback)
            }
            // The author profile row gets only authorClickListener; the feed click listeners are
            // not passed.
            CardType.AUTHOR_PROFILE -> {
                val composeView = ComposeView(parent.context)
                AuthorCardViewComposeHolder(composeView, authorClickListener)
            }
            CardType.DISCOVER -> {
                val v = DiscoverCardView(parent.context)
                DiscoverViewHolder(v, clickListener)
            }
            // The end-of-feed card gets no listener, so this factory connects no taps for it.
            CardType.END_OF_FEED -> {
                val v = EndOfFeedCardView(parent.context)
                EndOfFeedCardViewHolder(v)
            }
            CardType.PODCAST -> {
                val v = PodcastCardView(parent.context)
                PodcastViewHolder(v, clickListener, podcastListener)
            }
            // The metadata card likewise gets no listener.
            CardType.META_DATA -> {
                val v = MetaDataCardView(parent.context)
                MetaDataViewHolder(v)
            }
            // Swipe cards pass only the child listener, so taps are reported per item and not for
            // the whole row.
            CardType.SWIPE_CARD -> {
                val v = StSwipeCardView(parent.context)
                SwipeCardViewHolder(v,childClickListener)
            }
            // More on this topic is a Compose row that reports only child taps.
            CardType.MORE_ON_THIS_TOPIC -> {
                val composeView = ComposeView(parent.context)
                MoreOnTopicViewHolder(composeView,childClickListener)
            }
            else -> {
                val v = PlainCardView(parent.context)
                PlainViewHolder(v, clickListener)
            }
        }
}
