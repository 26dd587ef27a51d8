/*
 * Replaces the base factory's views for several card types with Zb and featured variants, and adds
 * types the base does not know, such as STACK, NEWS_TICKER and the short video, small headline and
 * multi-standard rows. Any other type goes to super.make, and then possibly to its plain card
 * fallback. For example, PLAIN maps here to a ZbRegularArticleCardView, PODCAST reaches the base
 * PodcastViewHolder, and a type listed in neither factory still becomes a base PlainCardView.
 */
package sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.android.card.views.FeaturedOpinionCardView
import sg.com.selsadex.android.card.views.HomeFeaturedArticleCardView
import sg.com.selsadex.android.card.views.VideoCardView
import sg.com.selsadex.android.card.views.WebViewCard
import sg.com.selsadex.android.card.views.ZbAdsView
import sg.com.selsadex.android.card.views.ZbImageCardView
import sg.com.selsadex.android.card.views.ZbRegularArticleCardView
import sg.com.selsadex.android.card.views.ZbSectionFooterCardView
import sg.com.selsadex.android.card.views.ZbStackCardView
import sg.com.selsadex.app.views.feed.viewholders.MobileBannerViewHolder
import sg.com.selsadex.app.views.feed.viewholders.NewsTickerViewHolder
import sg.com.selsadex.app.views.feed.viewholders.ShortVideosViewHolder
import sg.com.selsadex.app.views.feed.viewholders.ZbMultiStandardCardViewHolder
import sg.com.selsadex.app.views.feed.viewholders.ZbSmallHeadlineCardViewHolder
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.AdsViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.AuthorCardViewComposeHolder
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.CarouselViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.FeaturedArticleViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.FeaturedOpinionViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.VideoViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.WebViewViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbImageViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbRegularOpinionViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbSectionFooterViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbStackViewHolder
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.enums.feed.CardType

/**
 * Turns off the static-analysis complexity warning for the long when expression.
 */
@Suppress("ComplexMethod")
open class ViewHolderFactory : BaseViewHolderFactory() {
    /**
     * A Kotlin override cannot restate default values, so calls through this class still use the
     * base defaults for clickListener, childClickListener and podcastListener.
     */
    override fun make(
        cardType: CardType,
        parent: ViewGroup,
        clickListener: OnFeedAdapterClickListener?,
        childClickListener: OnFeedAdapterChildClickListener?,
        page: String,
        onAdsListener: OnAdsListener,
        authorClickListener: OnAuthorClickListener?,
        webViewCallback: WebViewCallback?,
        podcastListener: PodcastListener?
    ): BaseViewHolder =
        when (cardType) {
            // A section footer uses the Zb footer view here instead of the base
            // SectionFooterCardView.
            CardType.SECTION_FOOTER -> {
                val v = ZbSectionFooterCardView(parent.context)
                ZbSectionFooterViewHolder(v, clickListener)
            }
            // HOME_IMAGE is handled only by this factory and is shown as a featured article card.
            CardType.HOME_IMAGE -> {
                val zbFeaturedArticleCardView = HomeFeaturedArticleCardView(parent.context)
                FeaturedArticleViewHolder(zbFeaturedArticleCardView, clickListener)
            }
            // Unlike the base ImageViewHolder, the Zb image holder also gets childClickListener.
            CardType.IMAGE ->{
                val imageCardView = ZbImageCardView(parent.context)
                ZbImageViewHolder(imageCardView,clickListener,childClickListener)
            }
            // VIDEO gets a dedicated VideoCardView here; in the base factory it shares the plain
            // image card.
            CardType.VIDEO -> {
                val videoCardView = VideoCardView(parent.context)
                VideoViewHolder(videoCardView, clickListener)
            }
            CardType.CONTAINER_CAROUSEL -> {
                // The content type is set inside apply, before the view is handed to the holder,
                // so the holder gets a carousel already in DISCOVER mode.
                val v = CarouselView(parent.context).apply {
                    setContentType(CarouselView.ContentType.DISCOVER)
                }
                CarouselViewHolder(v, clickListener, childClickListener)
            }
            // This branch builds the same view and holder as the base does for this type.
            // WEB_VIEW_BANNER is not listed, so it still goes to the base branch.
            CardType.REMOTE_CONFIG_WIDGET -> {
                val webViewCard = WebViewCard(parent.context)
                WebViewViewHolder(webViewCard, clickListener, webViewCallback)
            }
            // Bookmarks, medium standard articles, plain, plain image and regular opinion all
            // share one regular article view and holder.
            CardType.BOOKMARK_ITEM,
            CardType.STANDARD_MEDIUM,
            CardType.PLAIN_IMAGE,
            CardType.PLAIN,
            CardType.REGULAR_OPINION -> {
                val zbRegularArticleCardView = ZbRegularArticleCardView(parent.context)
                ZbRegularOpinionViewHolder(zbRegularArticleCardView, clickListener)
            }
            // The featured opinion card is used only for this type and reports taps through
            // clickListener alone.
            CardType.FEATURED_OPINION -> {
                val v = FeaturedOpinionCardView(parent.context)
                FeaturedOpinionViewHolder(v, clickListener)
            }
            // SEARCH builds the same view and holder as the group above, but in its own branch.
            CardType.SEARCH -> {
                val zbRegularArticleCardView = ZbRegularArticleCardView(parent.context)
                ZbRegularOpinionViewHolder(zbRegularArticleCardView, clickListener)
            }
            // Ads use ZbAdsView but keep the base AdsViewHolder, with page and onAdsListener
            // passed through as in the base factory.
            CardType.ADS -> {
                val v = ZbAdsView(parent.context)
                AdsViewHolder(v, page, onAdsListener)
            }
            // ZbStackViewHolder takes childClickListener first. It goes to the child adapter,
            // while clickListener handles only the footer tap.
            CardType.STACK -> {
                val v = ZbStackCardView(parent.context)
                ZbStackViewHolder(v, childClickListener, clickListener)
            }
            // The author profile is built the same way as in the base factory.
            CardType.AUTHOR_PROFILE -> {
                val composeView = ComposeView(parent.context)
                AuthorCardViewComposeHolder(composeView,authorClickListener)
            }
            // The news ticker and mobile banner rows get a fresh ComposeView and only
            // webViewCallback, with no feed click listener.
            CardType.NEWS_TICKER -> NewsTickerViewHolder(ComposeView(parent.context), webViewCallback)
            CardType.MOBILE_BANNER -> MobileBannerViewHolder(ComposeView(parent.context), webViewCallback)
            // Short video rows, both regular and plain, take no listener, so this factory connects
            // no taps for them.
            CardType.SHORT_VIDEOS, CardType.SHORT_VIDEOS_REGULAR -> ShortVideosViewHolder(ComposeView(parent.context))
            // Small headline rows of both sizes share one Compose holder that reports only child
            // taps.
            CardType.SMALL_HEADLINE, CardType.SMALL_HEADLINE_MEDIUM -> ZbSmallHeadlineCardViewHolder(ComposeView(parent.context), childClickListener)
            // Multi-standard rows of both sizes share one Compose holder with childClickListener.
            // Any type not matched by now is passed to super.make with every argument unchanged.
            CardType.MULTI_STANDARD, CardType.MULTI_STANDARD_MEDIUM -> ZbMultiStandardCardViewHolder(ComposeView(parent.context), childClickListener)
            else -> super.make(
                cardType,
                parent,
                clickListener,
                childClickListener,
                page,
                onAdsListener,
                authorClickListener,
                webViewCallback,
                podcastListener
            )
        }
}
