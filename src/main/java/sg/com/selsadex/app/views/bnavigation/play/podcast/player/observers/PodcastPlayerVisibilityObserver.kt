package sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

/**
 * Shows or hides the podcast player of a screen as the player's visibility state changes.
 */
class PodcastPlayerVisibilityObserver(
    private val podcastPlayerView: PodcastPlayerView
) : Observer<PodcastPlayerVisibilityState> {

    override fun onChanged(value: PodcastPlayerVisibilityState) {
        podcastPlayerView.changeState(value)
    }
}
