/*
 * Reports a pause to the view's listener with the duration and position captured at construction,
 * and skips the report when the video view has no current video.
 */
package sg.com.selsadex.app.views.brightcove

import com.brightcove.player.event.Event
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlin.time.Duration

class PlayerPauseListener(private val videoView: BrightcoveExoPlayerVideoView, private val viewImpl: BrightCoveViewImpl,
 val duration: Duration,val position: Duration) : (Event) -> Unit {
    override operator fun invoke(event: Event) {
        videoView.currentVideo?.let {
            viewImpl.listener.onPlayerPause(it.name, duration, position)
        }
    }
}
