/*
 * Keeps the latest PlayerState in a StateFlow that observers read through state and that
 * sendPlayerState overwrites.
 */
package sg.com.selsadex.android.card.compose.podcastcardview.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PodcastPlayerEventVM : ViewModel() {

    /**
     * It starts Paused, whose isPlaying is false for every id, so no podcast reads as playing
     * until a Playing state is sent.
     */
    private val _mutableState = MutableStateFlow<PlayerState>(PlayerState.Paused(""))
    private val stateFlow: StateFlow<PlayerState> = _mutableState.asStateFlow()

    val state: StateFlow<PlayerState>
        get() = stateFlow

    fun sendPlayerState(playerState: PlayerState) {
        _mutableState.value = playerState
    }

}
