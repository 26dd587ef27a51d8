/*
 * Holds what one podcast card shows and does: display fields, the shared player state, and the
 * remove and play callbacks the card invokes when tapped.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * isPlaying is computed once at construction, so a change in player state only shows after a new
 * instance is built; isPlayingNext defaults to false.
 */
data class PodcastCardItemData(
    val posterImage: String,
    val podcastId: String,
    val title: String,
    val publicationTime: String,
    val duration: Int,
    val playerState: PodcastPlayerState,
    val onRemove: () -> Unit,
    val onPlay: () -> Unit,
    val podcastType: PodcastType,
    val isPlayingNext: Boolean = false
) {
    // True when the player is currently playing this card's podcast.
    val isPlaying = playerState is PodcastPlayerState.Playing && playerState.data.podcastId == podcastId
}
