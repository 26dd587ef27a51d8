/*
 * Row for a single downloaded podcast. Binding shows the play icon and hides "play next". A tap on
 * the close button sends a close request along with the update callback, and every other tap opens
 * the item.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastDownloadedItemViewHolder(
    view: PodcastListingItemView,
    val clickListener: PodcastItemClickListener? = null,
    val updateCallback: PodcastUpdateCallback? = null
) : BasePodcastListingItemViewHolder(view, clickListener, updateCallback) {

    val listingItemView: PodcastListingItemView = view

    init {
        listingItemView.buttonPodcastClose.setOnClickListener(this)
        // The close button and the play icon share this holder as handler; onClick tells them
        // apart by view id.
        listingItemView.imageViewPlay.setOnClickListener(this)
    }

    override fun bind(data: PodcastData) {
        super.bind(data)
        // These run after super.bind, so they override whatever visibility the base bind set.
        listingItemView.buttonPodcastPlayNext.visibility = View.GONE
        listingItemView.imageViewPlay.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which falls to the else branch and counts as a root tap.
        val viewId = v?.id
        when (viewId) {
            // The update callback goes along so the listener can report whether removing the
            // download worked.
            R.id.buttonPodcastItemClose -> clickListener?.podcastDownloadedItemCloseClicked(
                layoutPosition,
                updateCallback
            )
            else -> clickListener?.rootClicked(layoutPosition, PodcastType.DOWNLOADED)
        }
    }
}
