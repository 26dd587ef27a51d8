/*
 * Passes every list state the observed source emits straight to the list view, which draws it.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListView

/**
 * Draws each loaded state of the list.
 */
class PodcastListingObserver(private val view: PodcastListView) : Observer<PodcastListView.PodcastListState> {
    override fun onChanged(value: PodcastListView.PodcastListState) = view.changeState(value)
}
