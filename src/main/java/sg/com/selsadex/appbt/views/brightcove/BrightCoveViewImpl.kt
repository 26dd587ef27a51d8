package sg.com.selsadex.appbt.views.brightcove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.time.Duration.Companion.milliseconds
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.appbt.databinding.ActivityBrightcovePlayerBinding
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoPlayerEventStatusCallBack

/**
 * BrightCovePlayerActivity's player: the layout's Brightcove video view plays the video the view model loads, and
 * its play, pause and seek events go to the player listener and to the activity's status callback.
 */
class BrightCoveViewImpl(private val brightCovePlayerListener: BrightCovePlayerListener) : BrightCoveView {

    lateinit var binding: ActivityBrightcovePlayerBinding
        private set
    private var callBack: VideoPlayerEventStatusCallBack? = null
    /** The position of the latest "progress" event: where a seek starts from. */
    private var lastPosition: Long = 0

    override fun setCallBack(callBack: VideoPlayerEventStatusCallBack) {
        this.callBack = callBack
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityBrightcovePlayerBinding.inflate(inflater, container, false)
        val videoView = binding.viewBrightcoveVideo
        videoView.finishInitialization()
        videoView.eventEmitter.apply {
            on("didPlay") {
                callBack?.setVideoStatus(VideoPlayerStatus.PLAYING)
                brightCovePlayerListener.onPlayerPlay(videoName(), videoView.durationLong.milliseconds,
                    videoView.currentPositionLong.milliseconds)
            }
            on("didPause") {
                brightCovePlayerListener.onPlayerPause(videoName(), videoView.durationLong.milliseconds,
                    videoView.currentPositionLong.milliseconds)
            }
            on("progress") { lastPosition = videoView.currentPositionLong }
            on("didSeekTo") { event ->
                brightCovePlayerListener.onPlayerSeek(videoName(), videoView.durationLong.milliseconds,
                    event.getLongProperty("seekPosition").milliseconds, lastPosition.milliseconds)
            }
        }
        return binding.root
    }

    private fun videoName(): String = binding.viewBrightcoveVideo.currentVideo?.name.orEmpty()

    override fun pauseVideo() {
        if (::binding.isInitialized) binding.viewBrightcoveVideo.pause()
    }

    override fun changeState(state: BrightCoveView.State) {
        when (state) {
            is BrightCoveView.State.VideoLoaded -> with(binding.viewBrightcoveVideo) {
                clear()
                add(state.video)
                start()
            }
        }
    }

    override fun dispose() {
        if (!::binding.isInitialized) return
        binding.viewBrightcoveVideo.removeListeners()
        binding.viewBrightcoveVideo.stopPlayback()
        callBack = null
    }
}
