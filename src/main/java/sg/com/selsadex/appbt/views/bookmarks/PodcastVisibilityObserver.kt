package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * Shows the mini player over the bookmarks while a podcast plays.
 */
class PodcastVisibilityObserver(private val fragment: BookmarksFragment) : Observer<PodcastPlayerState> {
    override fun onChanged(value: PodcastPlayerState) {
        if (value is PodcastPlayerState.Playing) {
            fragment.podcastViewModel.showPlayer()
        }
    }
}
