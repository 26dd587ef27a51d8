package sg.com.selsadex.internal.podcastmodule.model

import sg.com.selsadex.podcastmodule.connectivity.NetworkState
import sg.com.selsadex.podcastmodule.player.PlayerState

/**
 * Holds the [podcastInfo], its [playerState] and the [networkState].
 */
data class IxvoNoInfo(
    var podcastInfo: PodcastInfo = PodcastInfo(),
    var playerState: PlayerState = PlayerState.IDLE,
    var networkState: NetworkState = NetworkState.CONNECTED,
)
