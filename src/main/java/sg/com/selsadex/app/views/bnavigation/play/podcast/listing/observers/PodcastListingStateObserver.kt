package sg.com.selsadex.app.views.bnavigation.play.podcast.listing.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListView
import sg.com.selsadex.appbt.views.podcast.PodcastActionVM
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * Shows the player's state on the list; a podcast the player took off the queue is dequeued.
 */
class PodcastListingStateObserver(
    private val view: PodcastListView,
    private val podcastActionVM: PodcastActionVM
) : Observer<PodcastPlayerState> {
    override fun onChanged(value: PodcastPlayerState) {
        view.onChange(value)
        if (value is PodcastPlayerState.Dequeued) podcastActionVM.dequeuePodcast(value.data)
    }
}
