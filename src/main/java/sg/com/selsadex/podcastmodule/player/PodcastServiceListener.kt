/*
 * Adds transport-command callbacks on top of the player event callbacks.
 */
package sg.com.selsadex.podcastmodule.player

interface PodcastServiceListener : PodcastEventListener {
    fun onSeek()
    fun onPlay()
    fun onPause()
    fun onForward()
    fun onRewind()
    fun onStop()
}
