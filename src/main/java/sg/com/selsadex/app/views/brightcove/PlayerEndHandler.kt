/*
 * Acts as an event callback that ignores its event and reports the current video's name to
 * view.listener.onPlayerEnd, using the position fixed when the handler was built rather than one
 * read at call time.
 */
package sg.com.selsadex.app.views.brightcove

import com.brightcove.player.event.Event
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlin.time.Duration

class PlayerEndHandler(
    private val view: BrightCoveViewImpl,
    private val videoView: BrightcoveExoPlayerVideoView,
    private val position: Duration
) : (Event) -> Unit {

    override fun invoke(event: Event) {
        view.listener.onPlayerEnd(videoView.currentVideo.name, position)
    }
}
