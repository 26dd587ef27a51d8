/*
 * Feed header for a podcast program, drawn with Jetpack Compose inside a RecyclerView holder. The
 * background is set once when the holder is built. Each bind replaces the Compose content with a
 * header for the given card list, and a header tap goes to podcastHeaderClicked.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.android.card.compose.podcastcardview.PodcastProgramHeaderCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.Styles
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

class PodcastProgramHeaderViewHolder(
        val composeView: ComposeView,
        val clickListener: OnFeedAdapterClickListener?
): BaseViewHolder(composeView) {
    /**
     * Visitors get no callback for this holder, so visitor-based passes skip it.
     */
    override fun accept(v: ViewHolderVisitor) = Unit

    init {
        composeView.setBackgroundResource(R.drawable.bg_card_default)
    }
    override fun bind(list: List<CardData>) {
        // setContent runs on each bind and replaces the earlier composition, so a recycled holder
        // shows only the latest list.
        composeView.setContent {
            AppTheme {
                PodcastProgramHeaderCardView(
                        podcastPodcastInfo =
                        list,
                        style = Styles.podcastMyPlaylistTitleStyle,
                        onclick = {
                            clickListener?.podcastHeaderClicked()
                        })
            }
        }
    }
}
