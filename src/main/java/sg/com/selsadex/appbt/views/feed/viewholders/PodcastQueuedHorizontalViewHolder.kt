package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PodcastHorizontalCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.podcast.PodcastListener
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Horizontal row of queued episodes. The base class binds the cards with PodcastType.QUEUED. This
 * subclass replaces the row title and sends taps on "see all" to the feed click listener. Taps on
 * other views that reach onClick are ignored.
 */
class PodcastQueuedHorizontalViewHolder(
    private val view: PodcastHorizontalCardView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null,
    private val clickListener: OnFeedAdapterClickListener? = null,
    private val podcastListener: PodcastListener? = null
) : BasePodcastHorizontalCardViewHolder(view, childClickListener, clickListener, podcastListener, PodcastType.QUEUED), View.OnClickListener {

    init {
        view.seeAllTextView.setOnClickListener(this)
    }

    override fun bind(list: List<CardData>) {
        // super.bind runs first, so the title set on the next line replaces any title the base
        // class sets.
        super.bind(list)
        view.title.text = view.context.getString(R.string.podcast_queued_episode)
    }

    override fun onClick(v: View?) {
        // Only the see-all view is handled here, and any other view that reaches this method has
        // no effect.
        if (v == view.seeAllTextView) {
            clickListener?.podcastSeeAllClicked(PodcastType.QUEUED)
        }
    }
}
