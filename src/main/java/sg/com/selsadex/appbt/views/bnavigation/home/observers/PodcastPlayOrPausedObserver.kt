/*
 * Passes only Playing and Pause player states, keyed by the episode's podcast id, to the shared
 * player-event view model.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.android.card.compose.podcastcardview.viewModel.PlayerState
import sg.com.selsadex.android.card.compose.podcastcardview.viewModel.PodcastPlayerEventVM
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * Hands the player's playing and paused episodes on to the podcast cards' [PodcastPlayerEventVM].
 */
class PodcastPlayOrPausedObserver(private val podcastPlayerEventVM: PodcastPlayerEventVM) :
    Observer<PodcastPlayerState> {
    override fun onChanged(value: PodcastPlayerState) {
        when (value) {
            is PodcastPlayerState.Playing -> podcastPlayerEventVM.sendPlayerState(PlayerState.Playing(value.data.podcastId))
            is PodcastPlayerState.Pause -> podcastPlayerEventVM.sendPlayerState(PlayerState.Paused(value.data.podcastId))
            else -> Unit
        }
    }
}
