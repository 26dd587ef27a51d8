/*
 * Keeps its own copy of a podcast list and builds one card view holder per row, choosing the
 * downloaded or queued holder by the type fixed at construction. setAll replaces the whole list
 * and dequeue removes one entry by podcast id. Both notify the RecyclerView, so the rows on screen
 * follow the list.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.feed.viewholders.BasePodcastListingItemViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PodcastDownloadedItemViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.PodcastQueuedItemViewHolder
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The podcasts of one list, queued or downloaded, one card each. The listeners apply to the cards
 * made after they are set, so they are set before the list is filled.
 */
class PodcastListingAdapter(private val type: PodcastType) : RecyclerView.Adapter<BasePodcastListingItemViewHolder>() {

    private val podcasts = mutableListOf<PodcastData>()
    private var itemClickListener: PodcastItemClickListener? = null
    private var removeListener: PodcastUpdateCallback? = null

    fun setOnItemClickListener(listener: PodcastItemClickListener) {
        itemClickListener = listener
    }

    fun setOnPodcastRemoveListener(callback: PodcastUpdateCallback) {
        removeListener = callback
    }

    /**
     * The caller's elements are copied in, so later changes to the caller's list reach the adapter
     * only through another setAll. Every row is then redrawn.
     */
    fun setAll(list: List<PodcastData>) {
        podcasts.clear()
        podcasts.addAll(list)
        notifyDataSetChanged()
    }

    /** Takes [data] off the list once the queue has let it go. */
    fun dequeue(data: PodcastData) {
        // Matching is by podcastId, so another instance of the same podcast is found. Only the
        // first match is removed, and an unknown id leaves the list unchanged.
        val position = podcasts.indexOfFirst { it.podcastId == data.podcastId }
        if (position >= 0) {
            podcasts.removeAt(position)
            // Notifying a single removal keeps the other rows and moves the later ones up one
            // position.
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePodcastListingItemViewHolder {
        val view = PodcastListingItemView(parent.context)
        // Any type other than DOWNLOADED gets a queued holder.
        return if (type == PodcastType.DOWNLOADED) {
            PodcastDownloadedItemViewHolder(view, itemClickListener, removeListener)
        } else {
            PodcastQueuedItemViewHolder(view, itemClickListener, removeListener)
        }
    }

    override fun onBindViewHolder(holder: BasePodcastListingItemViewHolder, position: Int) = holder.bind(podcasts[position])

    override fun getItemCount(): Int = podcasts.size
}
