/*
 * Handles Brightcove player events for a BrightCoveViewImpl, one listener instance per event kind
 * chosen by eventType; the log tags mark 0 as play, 1 pause, 2 seekbar drag start, 3 seek done and
 * any other value completion. Each branch updates state shared on the view implementation, such as
 * isCompleted, duration and seekPosition. It also starts or stops the progress timer and forwards
 * the video name and times to the view's listener. Seek reporting depends on branch 2 running
 * before branch 3, because branch 3 reports only when seekPosition was recorded and then clears
 * it.
 */
package sg.com.selsadex.app.views.brightcove

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlin.time.Duration.Companion.milliseconds
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import timber.log.Timber

class PlayerEventListener(
    private val viewImpl: BrightCoveViewImpl,
    private val videoView: BrightcoveExoPlayerVideoView,
    private val eventType: Int,
) : EventListener {
    override fun processEvent(event: Event) {
        when (eventType) {
            0 -> {
                Timber.d("eventEmitter DID_PLAY")
                viewImpl.isCompleted = false
                viewImpl.duration = event.getLongProperty("durationLong")
                val videoDuration = "/" + Utils.getVideoDurationInFormat(viewImpl.duration)
                // A zero or negative duration leaves the previous duration label untouched.
                if (viewImpl.duration > 0) {
                    viewImpl.binding.mediaController.videoDuration.text =
                        videoDuration
                }
                // The progress timer is stopped and started again on every play event, including a
                // replay after completion.
                viewImpl.stopProgressTimer()
                viewImpl.startProgressTimer()

                viewImpl.listener.onPlayerPlay(videoView.currentVideo.name,
                    videoView.durationLong.milliseconds,
                    videoView.currentPositionLong.milliseconds)
                // report the playing state
                viewImpl.statusCallBack?.setVideoStatus(VideoPlayerStatus.PLAYING)
            }

            1 -> {
                Timber.d("eventEmitter DID_PAUSE")
                viewImpl.stopProgressTimer()
                viewImpl.hideControls()
                val duration = videoView.durationLong.milliseconds
                val position = videoView.currentPositionLong.milliseconds
                // Duration and position are read once here and passed both to applyGuardrails and
                // to PlayerPauseListener, so the pause report carries the times of this event.
                event.applyGuardrails(
                    duration,
                    position,
                    PlayerPauseListener(videoView, viewImpl, duration, position)
                )
            }

            2 -> {
                Timber.d("eventEmitter SEEKBAR_DRAGGING_START")
                // The position before the drag is kept so DID_SEEK_TO can report where the seek
                // started.
                viewImpl.seekPosition = videoView.currentPositionLong.milliseconds
            }

            3 -> {
                Timber.d("eventEmitter DID_SEEK_TO")

                viewImpl.handleSeekTo(event)
                // A seek with no recorded drag start is not reported to the listener.
                viewImpl.seekPosition?.let { seekPosition ->
                    viewImpl.listener.onPlayerSeek(
                        videoView.currentVideo.name,
                        videoView.durationLong.milliseconds,
                        videoView.currentPositionLong.milliseconds,
                        seekPosition
                    )
                }
                // Clearing seekPosition keeps a later seek from reusing this start position.
                viewImpl.seekPosition = null
            }

            else -> {
                Timber.d("eventEmitter COMPLETED")
                // isCompleted is set before the end handler runs; the next DID_PLAY resets it to
                // false.
                viewImpl.isCompleted = true
                viewImpl.stopProgressTimer()
                viewImpl.hideControls()
                val duration = videoView.durationLong.milliseconds
                val position = videoView.currentPositionLong.milliseconds
                event.applyGuardrails(
                    duration,
                    position,
                    PlayerEndHandler(viewImpl, videoView, duration)
                )

                viewImpl.binding.mediaController.playheadDuration.text = Utils.getVideoDurationInFormat(videoView.durationLong)
                // At completion the seekbar is set to the fixed value 100 rather than derived from
                // the position.
                viewImpl.binding.mediaController.seekbar.progress = 100
            }
        }
    }
}
