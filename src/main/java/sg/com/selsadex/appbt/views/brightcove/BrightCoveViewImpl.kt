package sg.com.selsadex.appbt.views.brightcove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.appbt.databinding.ActivityBrightcovePlayerBinding
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoPlayerEventStatusCallBack

/**
 * The video player screen's view: plays the loaded Brightcove video, tells [playerListener] of
 * play, pause and seek, and the callback when playback starts.
 */
class BrightCoveViewImpl(private val playerListener: BrightCovePlayerListener) : BrightCoveView {

    private var binding: ActivityBrightcovePlayerBinding? = null
    private var callBack: VideoPlayerEventStatusCallBack? = null
    private var lastPosition = 0L

    override fun setCallBack(callBack: VideoPlayerEventStatusCallBack) {
        this.callBack = callBack
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ActivityBrightcovePlayerBinding.inflate(inflater, container, false)
        this.binding = binding
        val videoView = binding.viewBrightcoveVideo
        videoView.eventEmitter.apply {
            on("didPlay") {
                callBack?.setVideoStatus(VideoPlayerStatus.PLAYING)
                playerListener.onPlayerPlay(videoView.currentVideo.name, videoView.durationLong.ms(), videoView.currentPositionLong.ms())
            }
            on("didPause") {
                playerListener.onPlayerPause(videoView.currentVideo.name, videoView.durationLong.ms(), videoView.currentPositionLong.ms())
            }
            // The position before a seek is the last one that progress reported.
            on("progress") { lastPosition = videoView.currentPositionLong }
            on("didSeekTo") { event ->
                playerListener.onPlayerSeek(
                    videoView.currentVideo.name, videoView.durationLong.ms(),
                    event.getLongProperty("seekPosition").ms(), lastPosition.ms()
                )
            }
        }
        return binding.root
    }

    override fun pauseVideo() {
        binding?.viewBrightcoveVideo?.pause()
    }

    override fun changeState(state: BrightCoveView.State) {
        when (state) {
            is BrightCoveView.State.VideoLoaded -> binding?.viewBrightcoveVideo?.apply {
                add(state.video)
                start()
            }
        }
    }

    override fun dispose() {
        binding = null
    }

    private fun Long.ms() = toDuration(DurationUnit.MILLISECONDS)
}
