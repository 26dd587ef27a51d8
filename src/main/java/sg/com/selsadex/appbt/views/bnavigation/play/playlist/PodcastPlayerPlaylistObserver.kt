package sg.com.selsadex.appbt.views.bnavigation.play.playlist

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/** Hands the podcast player's state on to the playlist screen. */
class PodcastPlayerPlaylistObserver(private val playlistViewModel: PlaylistViewModel) : Observer<PodcastPlayerState> {
    override fun onChanged(value: PodcastPlayerState) {
        playlistViewModel.updatePlayerState(value)
    }
}
