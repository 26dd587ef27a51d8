/*
 * Callbacks for article video actions: container taps, opening the player at a playback position,
 * and replay.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

interface ArticleVideoCallback {

    fun onVideoContainerClick(videoId: String, playbackPosition: Long)

    fun launchVideoPlayer(videoId: String, playbackPosition: Long)

    fun onClickReplay(videoId: String)
}
