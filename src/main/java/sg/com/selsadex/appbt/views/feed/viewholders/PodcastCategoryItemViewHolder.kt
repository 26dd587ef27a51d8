/*
 * Podcast listing row for a category screen that adds no members of its own and passes its view,
 * click listener and update callback straight to BasePodcastListingItemViewHolder.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.clicklisteners.PodcastItemClickListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback

class PodcastCategoryItemViewHolder(
    view: PodcastListingItemView,
    val clickListener: PodcastItemClickListener? = null,
    val updateCallback: PodcastUpdateCallback? = null
) : BasePodcastListingItemViewHolder(view, clickListener, updateCallback)
