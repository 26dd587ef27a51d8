/*
 * Callbacks for player errors, whose exception may be null, and state changes.
 */
package sg.com.selsadex.podcastmodule.player

interface PodcastEventListener {
    fun onPlayerError(exception: Exception?)
    fun onPlayerStateChanged(state: PlayerState)
}
