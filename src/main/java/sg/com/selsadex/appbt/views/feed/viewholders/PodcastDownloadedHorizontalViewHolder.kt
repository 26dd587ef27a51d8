/*
 * Horizontal card listing downloaded podcasts. Setup of child items is left to
 * BasePodcastHorizontalCardViewHolder, which is fixed to the DOWNLOADED type. This class adds a
 * "see all" link and a fixed title.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PodcastHorizontalCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastDownloadedHorizontalViewHolder(
    view: PodcastHorizontalCardView,
    val childClickListener: OnFeedAdapterChildClickListener? = null,
    val clickListener: OnFeedAdapterClickListener? = null,
    val podcastListener: PodcastListener? = null
) : BasePodcastHorizontalCardViewHolder(
    view,
    childClickListener,
    clickListener,
    podcastListener,
    PodcastType.DOWNLOADED
),
    View.OnClickListener {

    val cardView: PodcastHorizontalCardView = view

    init {
        // This holder handles only the see-all link; onClick ignores taps from any other view
        // routed to it.
        cardView.seeAllTextView.setOnClickListener(this)
    }

    override fun bind(list: List<CardData>) {
        super.bind(list)

        // Set after super.bind, so this string replaces any title the base bind writes.
        cardView.title.text = cardView.context.getString(R.string.podcast_downloaded_episode)
    }

    override fun onClick(v: View?) {
        if (v == cardView.seeAllTextView) {
            clickListener?.podcastSeeAllClicked(PodcastType.DOWNLOADED)
        }
    }
}
