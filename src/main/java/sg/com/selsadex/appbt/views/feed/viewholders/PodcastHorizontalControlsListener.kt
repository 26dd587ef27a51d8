/*
 * Keeps a podcast listing row's play or pause look in step with the player's state. Only
 * onStateChange touches the view. Playing shows the playing UI; Ready and Ended both show the
 * pause UI. Any other state leaves the view as it is.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.PodcastListingItemView
import sg.com.selsadex.podcast.PodcastStates
import sg.com.selsadex.podcast.callbacks.PodcastControlsListener

class PodcastHorizontalControlsListener(
    view: PodcastListingItemView
) : PodcastControlsListener {

    val itemView: PodcastListingItemView = view

    override fun onPlay() {
    }

    override fun onPause() {
    }

    override fun onRewind() {
    }

    override fun onForward() {
    }

    override fun onStop() {
    }

    override fun onError(ex: Throwable) {
    }

    override fun onStateChange(state: PodcastStates) {
        // States are matched by type, so a Ready or Ended state both map to the same pause UI.
        when {
            state is PodcastStates.Playing -> {
                itemView.updatePodcastPlayingUi()
            }
            state is PodcastStates.Ready -> {
                itemView.updatePodcastPauseUi()
            }
            state is PodcastStates.Ended -> {
                itemView.updatePodcastPauseUi()
            }
        }
    }
}
