/*
 * Queued-episode row in a podcast listing. It builds on the base listing item holder, hides the
 * play icon and adds a close action. Clicks are routed by view id. The close id removes or updates
 * the item through the item click listener with the update callback. Every other id goes to
 * rootClicked as a QUEUED item.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastQueuedItemViewHolder(
    private val view: PodcastListingItemView,
    private val itemClickListener: PodcastItemClickListener? = null,
    private val updateCallback: PodcastUpdateCallback? = null
) : BasePodcastListingItemViewHolder(
    view, itemClickListener, updateCallback
) {

    init {
        view.buttonPodcastClose.setOnClickListener(this)
    }

    override fun bind(data: PodcastData) {
        super.bind(data)
        // Set after super.bind, so the icon stays hidden even if the base bind shows it.
        view.imageViewPlay.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Matching is done on the view id, not on the view instance. A null view has a null id
            // and falls through to rootClicked.
            R.id.buttonPodcastItemClose -> itemClickListener?.podcastQueuedItemCloseClicked(layoutPosition, updateCallback)
            else -> itemClickListener?.rootClicked(layoutPosition, PodcastType.QUEUED)
        }
    }
}
