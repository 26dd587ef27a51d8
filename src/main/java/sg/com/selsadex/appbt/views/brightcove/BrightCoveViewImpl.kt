package sg.com.selsadex.appbt.views.brightcove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
<<<<<<< HEAD
import kotlin.time.Duration.Companion.milliseconds
=======
import kotlin.time.DurationUnit
import kotlin.time.toDuration
>>>>>>> refs/heads/links
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.appbt.databinding.ActivityBrightcovePlayerBinding
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoPlayerEventStatusCallBack

/**
<<<<<<< HEAD
 * BrightCovePlayerActivity's player: the layout's Brightcove video view plays the video the view model loads, and
 * its play, pause and seek events go to the player listener and to the activity's status callback.
 */
class BrightCoveViewImpl(private val brightCovePlayerListener: BrightCovePlayerListener) : BrightCoveView {

    lateinit var binding: ActivityBrightcovePlayerBinding
        private set
    private var callBack: VideoPlayerEventStatusCallBack? = null
    /** The position of the latest "progress" event: where a seek starts from. */
    private var lastPosition: Long = 0
=======
 * The video player screen's view: plays the loaded Brightcove video, tells [playerListener] of
 * play, pause and seek, and the callback when playback starts.
 */
class BrightCoveViewImpl(private val playerListener: BrightCovePlayerListener) : BrightCoveView {

    private var binding: ActivityBrightcovePlayerBinding? = null
    private var callBack: VideoPlayerEventStatusCallBack? = null
    private var lastPosition = 0L
>>>>>>> refs/heads/links

    override fun setCallBack(callBack: VideoPlayerEventStatusCallBack) {
        this.callBack = callBack
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
<<<<<<< HEAD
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
=======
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
>>>>>>> refs/heads/links
            }
        }
        return binding.root
    }

<<<<<<< HEAD
    private fun videoName(): String = binding.viewBrightcoveVideo.currentVideo?.name.orEmpty()

    override fun pauseVideo() {
        if (::binding.isInitialized) binding.viewBrightcoveVideo.pause()
=======
    override fun pauseVideo() {
        binding?.viewBrightcoveVideo?.pause()
>>>>>>> refs/heads/links
    }

    override fun changeState(state: BrightCoveView.State) {
        when (state) {
<<<<<<< HEAD
            is BrightCoveView.State.VideoLoaded -> with(binding.viewBrightcoveVideo) {
                clear()
=======
            is BrightCoveView.State.VideoLoaded -> binding?.viewBrightcoveVideo?.apply {
>>>>>>> refs/heads/links
                add(state.video)
                start()
            }
        }
    }

    override fun dispose() {
<<<<<<< HEAD
        if (!::binding.isInitialized) return
        binding.viewBrightcoveVideo.removeListeners()
        binding.viewBrightcoveVideo.stopPlayback()
        callBack = null
    }
=======
        binding = null
    }

    private fun Long.ms() = toDuration(DurationUnit.MILLISECONDS)
>>>>>>> refs/heads/links
}
