/*
 * Callback contract for playback controls (play, pause, stop, forward, rewind), plus state changes
 * and errors.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.PodcastStates

interface PodcastControlsListener {

    fun onError(ex: Throwable)

    fun onForward()

    fun onPause()

    fun onPlay()

    fun onRewind()

    fun onStateChange(state: PodcastStates)

    fun onStop()
}
