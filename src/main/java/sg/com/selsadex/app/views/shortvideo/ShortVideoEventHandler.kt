/*
 * Reacts to player events for a short video, with the kind fixed at construction choosing one of
 * seven branches, each logging the event name it handles. Every branch works on the shared
 * ShortVideoViewImpl through a with block: resetting the seekbar, revealing the caption button,
 * swapping the placeholder for the player, recording the duration and reporting a start,
 * refreshing state on pause, or passing time updates to handleTimeEvent. The durationMs written
 * here is what ShortVideoClickHandler later reports on play, pause and share.
 */
package sg.com.selsadex.app.views.shortvideo

import android.view.View
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import kotlin.time.Duration.Companion.milliseconds
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.bigbrother.core.data.ContentType
import timber.log.Timber

class ShortVideoEventHandler(
    private var shortVideoView: ShortVideoViewImpl,
    private val kind: Int
) : EventListener {
    override fun processEvent(event: Event) {
        with(shortVideoView) {
            when (kind) {
                0 -> {
                    Timber.d("eventEmitter DID_SET_VIDEO")
                    binding.mediaController.seekbar.progress = 0
                }
                1 -> {
                    Timber.d("eventEmitter CAPTIONS_LANGUAGES")
                    val languages = event.properties["languages"] as? List<*>
                    // The caption button is only ever made visible here, and only when the event
                    // carries a non-empty languages list and captionsAvailable is true; otherwise
                    // its visibility is left as it was.
                    if (!languages.isNullOrEmpty()) {
                        if (captionsAvailable) {
                            binding.mediaController.buttonCaption.visibility = View.VISIBLE
                        }
                    }
                }
                2 -> {
                    Timber.d("eventEmitter BUFFERING_COMPLETED")
                    player.visibility = View.VISIBLE
                    binding.mediaController.container.visibility = View.VISIBLE
                    binding.imgShortVideoPlaceholder.visibility = View.GONE
                }
                3 -> {
                    Timber.d("eventEmitter DID_PLAY")

                    durationMs = event.getLongProperty("durationLong")
                    val durationTxt = "/${Utils.getVideoDurationInFormat(durationMs)}"

                    // A zero or negative duration leaves the earlier duration text untouched,
                    // though durationMs itself is still overwritten.
                    if (durationMs > 0) {
                        binding.mediaController.videoDuration.text = durationTxt
                    }
                    updatePlayState()

                    binding.mediaController.buttonPlay.visibility = View.GONE
                    binding.mediaController.pauseOverlay.visibility = View.GONE

                    if (analyticsEnabled) {
                        listener.onPlayerStart(
                            contentType = ContentType.SHORT_VIDEO,
                            videoDuration = durationMs.milliseconds,
                            videoCurrentTime = player.currentPositionLong.milliseconds,
                            articleData = articleItem,
                            from = from
                        )
                    }
                    // statusCallback may be null, in which case no PLAYING status is sent.
                    statusCallback?.setVideoStatus(VideoPlayerStatus.PLAYING)
                }
                4 -> {
                    Timber.d("eventEmitter DID_PAUSE")
                    updatePlayState()
                    if (!analyticsEnabled) {
                        binding.mediaController.buttonPlay.visibility = View.GONE
                        binding.mediaController.pauseOverlay.visibility = View.GONE
                    }
                }
                // Progress and, through the else branch, any kind other than 0 to 5 both hand the
                // raw event to handleTimeEvent.
                5 -> {
                    Timber.d("eventEmitter PROGRESS")
                    handleTimeEvent(event)
                }
                else -> {
                    Timber.d("eventEmitter DID_SEEK_TO")
                    handleTimeEvent(event)
                }
            }
        }
    }

}
