/*
 * Builds feed view holders for the tablet layout. Three card types get tablet-specific card views,
 * built from the parent's context. Every other card type is passed unchanged, with all its
 * arguments, to the superclass make. Podcast cards receive the podcast listener as well as the
 * click listener. The two opinion-style card types share one holder type that takes only the click
 * listener. The child click listener, page name, ads and author listeners and web view callback
 * are used only on the fallback path.
 */
package sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory

import android.view.ViewGroup
import sg.com.selsadex.android.card.views.PodcastCardView
import sg.com.selsadex.android.card.views.ZbFeaturedSmallCardView
import sg.com.selsadex.android.card.views.ZbStandardMediumCardView
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PodcastViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbRegularOpinionViewHolder
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.platformdata.enums.feed.CardType

class ViewHolderTabletFactory : ViewHolderFactory() {


    /**
     * Card views are created from parent.context and are not attached to parent here.
     * FEATURED_SMALL and STANDARD_MEDIUM differ only in the card view they wrap, so handling
     * another tablet card type means adding one more branch above the else.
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
            CardType.FEATURED_PODCAST_EPISODE_FULL -> {
                val featuredCardView = PodcastCardView(parent.context)
                PodcastViewHolder(featuredCardView, clickListener, podcastListener)
            }
            CardType.FEATURED_SMALL -> {
                val cardView = ZbFeaturedSmallCardView(parent.context)
                ZbRegularOpinionViewHolder(cardView, clickListener)
            }
            CardType.STANDARD_MEDIUM -> {
                val cardView = ZbStandardMediumCardView(parent.context)
                ZbRegularOpinionViewHolder(cardView, clickListener)
            }
            else -> super.make(
                cardType, parent,
                clickListener, childClickListener, page, onAdsListener, authorClickListener,
                webViewCallback, podcastListener
            )
        }
}
