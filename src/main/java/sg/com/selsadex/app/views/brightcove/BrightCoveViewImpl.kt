/*
 * Plays one Brightcove video in the player activity and drives its custom controller from the
 * player's event stream and from clicks on the controls. inflate builds the layout, registers the
 * event listeners and the button listeners, then hides the controller, and changeState later loads
 * a video at the stored start position and speed. The flags isControllerVisible, hasCaptions and
 * isCompleted are shared between the listeners and the show and hide methods. One main-thread
 * handler runs both the delayed auto-hide and the once-a-second progress refresh. inflate must run
 * before any method that reads binding; only pauseVideo, getVideoPlaybackPosition and dispose
 * check for that.
 */
package sg.com.selsadex.app.views.brightcove

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.brightcove.player.event.Event
import kotlin.time.Duration
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.app.databinding.ActivityBrightcovePlayerBinding
import sg.com.selsadex.app.views.brightcove.usecase.VideoPlayerEventStatusCallBack
import timber.log.Timber

/**
 * The app's BrightCovePlayerActivity player: the layout's Brightcove video view with its own controller
 * (zb_media_player_controller). The controls' clicks go through [BrightCoveClickListener], the player's events through
 * [BrightCoveEventListener] and [PlayerEventListener], which call back into this view.
 */
class BrightCoveViewImpl(val listener: BrightCovePlayerListener) : BrightCoveView {

    /**
     * Set once by inflate; the private setter keeps other classes from replacing it.
     */
    lateinit var binding: ActivityBrightcovePlayerBinding
        private set
    /**
     * Cleared by dispose so nothing reports to the activity after teardown.
     */
    var statusCallBack: VideoPlayerEventStatusCallBack? = null
    var isControllerVisible = false
    /**
     * Reset to false on every VideoLoaded; showController reads it to show or hide the caption
     * button.
     */
    var hasCaptions = false
    var isCompleted = false
    /** The video's length in milliseconds, from its latest play event. */
    var duration: Long = 0
    /** Where the latest seek bar drag started; DID_SEEK_TO reports it and clears it. */
    var seekPosition: Duration? = null
    /**
     * Kept here so a newly loaded video starts at the speed the reader last chose, not at the
     * player's default.
     */
    private var playbackSpeed = 1.0f
    /**
     * The position to resume at, handed in before inflate; zero means start from the beginning.
     */
    private var startPosition = 0L
    /**
     * Bound to the main looper, so the hide and progress runnables touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideController() }
    /**
     * Reposts itself every PROGRESS_INTERVAL_MS until stopProgressTimer removes it; it reads
     * binding, so it may only be posted after inflate.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val videoView = binding.viewBrightcoveVideo
            showProgress(videoView.currentPositionLong, videoView.durationLong)
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * The listeners are registered before any video is added, so the first video's events reach
     * them; the number passed to each listener picks which event it handles.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityBrightcovePlayerBinding.inflate(inflater, container, false)
        val videoView = binding.viewBrightcoveVideo
        videoView.finishInitialization()
        videoView.eventEmitter.apply {
            on("didSetVideo", BrightCoveEventListener(this@BrightCoveViewImpl, 0))
            on("captionsLanguages", BrightCoveEventListener(this@BrightCoveViewImpl, 1))
            on("progress", BrightCoveEventListener(this@BrightCoveViewImpl, 2))
            on("didPlay", PlayerEventListener(this@BrightCoveViewImpl, videoView, 0))
            on("didPause", PlayerEventListener(this@BrightCoveViewImpl, videoView, 1))
            on("seekbarDraggingStart", PlayerEventListener(this@BrightCoveViewImpl, videoView, 2))
            on("didSeekTo", PlayerEventListener(this@BrightCoveViewImpl, videoView, 3))
            on("completed", PlayerEventListener(this@BrightCoveViewImpl, videoView, 4))
            // A second didPlay handler, next to PlayerEventListener 0, swaps the play or replay
            // button for pause.
            on("didPlay") { showPlaying() }
        }
        // A tap on the video area is number 0, and each controller button gets its list position
        // plus one (close is 1, caption is 9), so reordering the list changes what each button
        // does.
        binding.root.setOnClickListener(BrightCoveClickListener(this, 0))
        with(binding.mediaController) {
            listOf(buttonClose, buttonPause, buttonPlay, buttonReplay, buttonRewind, buttonFastForward,
                buttonRotateOrientation, buttonPlaybackSpeed, buttonCaption).forEachIndexed { index, button ->
                button.setOnClickListener(BrightCoveClickListener(this@BrightCoveViewImpl, index + 1))
            }
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress changes during a drag are ignored; the seek only happens when the
                // finger lifts.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    cancelHideTimer()
                    videoView.eventEmitter.emit("seekbarDraggingStart")
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The seek bar runs from 0 to 100, so progress is a percentage of the length:
                    // 25 on a 600000 ms video seeks to 150000 ms. Multiplying before dividing
                    // keeps the millisecond precision.
                    videoView.seekTo(videoView.durationLong * seekBar.progress / 100)
                    startHideTimer()
                }
            })
        }
        // The controller starts hidden until a tap shows it.
        hideController()
        return binding.root
    }

    override fun setCallBack(callBack: VideoPlayerEventStatusCallBack) {
        statusCallBack = callBack
    }

    override fun pauseVideo() {
        if (::binding.isInitialized) binding.viewBrightcoveVideo.pause()
    }

    /**
     * Before inflate there is no player, so this returns the position given to
     * setVideoPlaybackPosition.
     */
    override fun getVideoPlaybackPosition(): Long =
        if (::binding.isInitialized) binding.viewBrightcoveVideo.currentPositionLong else startPosition

    override fun setVideoPlaybackPosition(currentPosition: Long) {
        startPosition = currentPosition
    }

    /**
     * Needs binding, so it must come after inflate. clear removes any previous video, and the
     * flags are reset so a new video never shows replay or a caption button left over from the old
     * one.
     */
    override fun changeState(state: BrightCoveView.State) {
        when (state) {
            is BrightCoveView.State.VideoLoaded -> with(binding.viewBrightcoveVideo) {
                clear()
                hasCaptions = false
                isCompleted = false
                add(state.video)
                if (startPosition > 0) seekTo(startPosition)
                // The player's speed is set again here because the stored playbackSpeed has to
                // apply to every newly loaded video.
                videoDisplay.exoPlayer.setPlaybackSpeed(playbackSpeed)
                start()
            }
        }
    }

    /**
     * Any other action is ignored.
     */
    override fun onUiAction(action: Any?) {
        when (action) {
            is BrightCoveView.Action.LoadBrightCoveVideo -> changeState(BrightCoveView.State.VideoLoaded(action.video))
            is BrightCoveView.Action.OnError -> Timber.e("BrightCove video error: ${action.error}")
        }
    }

    override fun dispose() {
        // Pending hide and progress runnables are removed even if inflate never ran; only the
        // player cleanup needs binding.
        handler.removeCallbacksAndMessages(null)
        statusCallBack = null
        if (!::binding.isInitialized) return
        binding.viewBrightcoveVideo.removeListeners()
        binding.viewBrightcoveVideo.stopPlayback()
    }

    /** Shows the controller with the play, pause or replay button that fits the player's state. */
    fun showController() {
        isControllerVisible = true
        with(binding.mediaController) {
            container.visibility = View.VISIBLE
            // Exactly one of pause, play or replay shows. Paused at the end (not playing,
            // isCompleted true) shows only replay; paused midway shows only play.
            val playing = binding.viewBrightcoveVideo.isPlaying
            buttonPause.visibility = if (playing) View.VISIBLE else View.GONE
            buttonPlay.visibility = if (!playing && !isCompleted) View.VISIBLE else View.GONE
            buttonReplay.visibility = if (isCompleted) View.VISIBLE else View.GONE
            buttonCaption.visibility = if (hasCaptions) View.VISIBLE else View.GONE
        }
    }

    fun hideController() {
        cancelHideTimer()
        isControllerVisible = false
        binding.mediaController.container.visibility = View.GONE
    }

    /**
     * After a pause or the end, the pause button gives way to play (or replay at the end), and a shown controller stays
     * until a touch on the video hides it.
     */
    fun hideControls() {
        cancelHideTimer()
        with(binding.mediaController) {
            buttonPause.visibility = View.GONE
            // Needs isCompleted to be set before the call so that replay rather than play appears
            // at the end.
            buttonPlay.visibility = if (isCompleted) View.GONE else View.VISIBLE
            buttonReplay.visibility = if (isCompleted) View.VISIBLE else View.GONE
        }
    }

    /** Playing: pause takes the place of play (or replay); a shown controller hides a while later unless a menu is open. */
    private fun showPlaying() {
        with(binding.mediaController) {
            buttonPause.visibility = View.VISIBLE
            buttonPlay.visibility = View.GONE
            buttonReplay.visibility = View.GONE
            // The hide timer is skipped while the caption or speed menu is open, so the auto-hide
            // never closes a menu the reader is using.
            if (isControllerVisible && captionMenuComposeView.visibility == View.GONE &&
                playbackSpeedMenuComposeView.visibility == View.GONE) startHideTimer()
        }
    }

    /** Playing, the controller hides a while later; paused, it stays until a touch on the video. */
    fun startHideTimer() {
        // Cancelling first leaves at most one pending hide.
        cancelHideTimer()
        if (binding.viewBrightcoveVideo.isPlaying) handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    fun cancelHideTimer() {
        handler.removeCallbacks(hideRunnable)
    }

    fun startProgressTimer() {
        // The first update runs immediately, then the runnable repeats on its own.
        handler.post(progressRunnable)
    }

    fun stopProgressTimer() {
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Both event properties are in milliseconds.
     */
    fun updateProgress(event: Event) {
        showProgress(event.getLongProperty("playheadPositionLong"), event.getLongProperty("durationLong"))
    }

    fun handleSeekTo(event: Event) {
        val position = event.getLongProperty("seekPosition")
        // Seeking to any point before the end clears isCompleted, so replay gives way to play;
        // seeking exactly to the end keeps it.
        if (position < binding.viewBrightcoveVideo.durationLong) isCompleted = false
        showProgress(position, binding.viewBrightcoveVideo.durationLong)
    }

    fun setPlaybackSpeed(speed: Float) {
        // Stored as well as applied, so the next loaded video keeps this speed.
        playbackSpeed = speed
        binding.viewBrightcoveVideo.videoDisplay.exoPlayer.setPlaybackSpeed(speed)
    }

    /** The first entry (empty uri) turns captions off; any other shows that track. */
    fun selectCaption(caption: BrightcoveCaptionData) {
        val emitter = binding.viewBrightcoveVideo.eventEmitter
        // An entry whose uri is Uri.EMPTY means "off": captions are toggled off instead of a track
        // being selected.
        if (caption.uri == android.net.Uri.EMPTY) {
            emitter.emit("toggleClosedCaptions", mapOf<String, Any>("boolean" to false))
        } else {
            emitter.emit("selectClosedCaptionTrack", mapOf<String, Any>("captionUri" to caption.uri, "captionType" to caption.type,
                "captionLanguage" to caption.language))
        }
    }

    fun playbackSpeedOptions(): List<Float> = PLAYBACK_SPEEDS

    fun currentPlaybackSpeed(): Float = playbackSpeed

    private fun showProgress(position: Long, length: Long) {
        with(binding.mediaController) {
            playheadDuration.text = Utils.getVideoDurationInFormat(position)
            // With an unknown length of 0 the seek bar is left as it is, but the time text still
            // updates. For example, 30000 ms of 120000 ms gives 25.
            if (length > 0) seekbar.progress = (position * 100 / length).toInt()
        }
    }

    companion object {
        private const val HIDE_DELAY_MS = 3000L
        private const val PROGRESS_INTERVAL_MS = 1000L
        /**
         * The options offered in the speed menu; 1.0 is the normal speed.
         */
        private val PLAYBACK_SPEEDS = listOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

        fun setMenuVisibility(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
