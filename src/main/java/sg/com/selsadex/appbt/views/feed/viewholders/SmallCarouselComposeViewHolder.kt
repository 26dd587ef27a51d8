/*
 * Shows a horizontal carousel of podcast cards with Compose inside a feed row. When the holder is
 * created it asks the injected PodcastManager to load queued, downloaded and recently played
 * podcasts. Each bind replaces the Compose content. That content registers every card's podcast
 * with the manager, turns the cards into PodcastCardView items and sends both item taps and
 * play-icon taps to childClickListener.rootClicked with this row's position.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.compose.podcastcardview.PodcastCardView
import sg.com.selsadex.android.card.compose.podcastcardview.toPodcastCardItem
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.podcastDurationTextStyle
import sg.com.selsadex.appbt.theme.podcastTitleTextStyle
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

class SmallCarouselComposeViewHolder(
    private val composeView: ComposeView,
    private val clickListener: OnFeedAdapterClickListener? = null,
    private val childClickListener: OnFeedAdapterChildClickListener? = null,
) :
    BaseViewHolder(composeView), KoinComponent {

    /**
     * Resolved lazily through Koin, so the instance is fetched on first use, which happens in
     * init.
     */
    val podcastManager: PodcastManager by inject()
    init {
        // Set background
        composeView.setBackgroundResource(R.drawable.bg_card_default)
        // These three loads run once per holder instance, not on each bind.
        podcastManager.loadAllQueuedPodcasts()
        podcastManager.loadAllDownloadedPodcasts()
        podcastManager.loadAllRecentPlayPodcasts()
    }

    /**
     * Stays null unless the owner assigns it before bind; whatever it holds is passed as the
     * carousel's scroll state.
     */
    var lazyListState : LazyListState? = null

    override fun bind(list: List<CardData>) {
        composeView.setContent {
            AppTheme {
                // This runs inside the composable content, so it runs again whenever that content
                // recomposes.
                list.forEach {
                    podcastManager.addPodcast(it.podcastData)
                }

                val podcastCardItems = list.map {
                    it.toPodcastCardItem(podcastTitleTextStyle)
                }
                // Both callbacks report layoutPosition, read when the tap happens, together with
                // the tapped item.
                PodcastCardView(podcastCardItems, onItemClicked = { podcastItem ->
                    childClickListener?.rootClicked(layoutPosition, podcastItem)
                }, onPlayIconClicked = { podcastItem ->
                    childClickListener?.rootClicked(layoutPosition, podcastItem)
                }, state = lazyListState, podcastDurationTextStyle = podcastDurationTextStyle)
            }
        }
    }

    override fun accept(visitor: ViewHolderVisitor) {

    }

}
