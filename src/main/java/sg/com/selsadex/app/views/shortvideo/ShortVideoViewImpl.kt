/*
 * Drives one page of the short-video player on a Brightcove view that the page holder reuses
 * across binds. inflate registers this object's listeners on the view's event emitter and records
 * their tokens. removeEventListeners detaches those listeners when another page takes over the
 * view, on recycle and on release. Player events reach this class through ShortVideoEventHandler
 * and the completed listener; the holder calls changeState, playVideo and pauseVideo. Only a page
 * marked by setSelectedToPlay starts playing when its video loads and reports progress and
 * completion to listener.
 */
package sg.com.selsadex.app.views.shortvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.android.exoplayer2.C
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlin.time.Duration.Companion.milliseconds
import org.koin.core.component.KoinComponent
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.app.databinding.ItemShortVideoBinding
import sg.com.selsadex.app.views.brightcove.BrightcoveCaptionData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bigbrother.core.data.ContentType

/**
 * One page of the short-video player: the article's Brightcove video in the page's frame, under
 * the page's own controls (play and pause, seek bar, read more, share, playback speed, captions)
 * and, when the video fails, the dark error page.
 */
class ShortVideoViewImpl(
    val articleItem: ArticleListItem,
    val listener: ShortVideoPlayerListener,
    val binding: ItemShortVideoBinding,
    val videoView: BrightcoveExoPlayerVideoView,
    var from: String
) : ShortVideoView, KoinComponent {

    val player: BrightcoveExoPlayerVideoView get() = videoView

    /**
     * Each of these is resolved through Koin on first use.
     */
    val loginManager by lazy(InjectLoginManager(this, null, null))
    val pushDataManager by lazy(InjectPushDataManager(this, null, null))
    val storageProvider by lazy(InjectStorageProvider(this, null, null))
    val activityLauncher by lazy(InjectActivityLauncher(this, null, null))

    /**
     * In milliseconds; it comes from the loaded video or from a positive playVideo argument. At 0,
     * seek-bar updates and seeking are skipped.
     */
    var durationMs: Long = 0
    /** Set when the loaded video lists caption sources; the caption button shows only then. */
    var captionsAvailable = false
    /** Only the page selected to play reports its playback and keeps its paused controls shown. */
    var analyticsEnabled = false
    var statusCallback: ShortVideoPlayerEventStatusCallBack? = null
    /** The player's speed, kept across binds; Compose state, so the speed menu (set again with this view on each open) ticks it. */
    var playbackSpeed by mutableFloatStateOf(
        (videoView.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer?.playbackParameters?.speed ?: 1.0f)
        /**
         * Only changePlayerSpeed changes this, and it also sets the ExoPlayer's speed.
         */
        private set
    /** The caption menu's pick; 0 is captions off. */
    var selectedCaptionIndex = 0
    var onClose: (() -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    /**
     * Runs after each completed video once setOnNextVideoRequested has set it.
     */
    private var onNextVideoRequested: (() -> Unit)? = null
    /**
     * The last quarter reported (0, 25, 50, 75 or 100); preloadVideo resets it, so each video
     * reports each quarter once.
     */
    private var lastProgressPercent = 0
    /**
     * Each listener's event type and the token the emitter returned for it, so off removes exactly
     * the listeners this page added.
     */
    private val listenerTokens = mutableListOf<Pair<String, Int>>()

    /**
     * Holds the last position a time event or pauseVideo stored; the two getters below read the
     * view live.
     */
    override var videoPlaybackPosition: Long = 0
    override val currentPosition: Long get() = videoView.currentPositionLong
    override val videoDuration: Long get() = durationMs
    override val videoCurrentPosition: Long get() = videoView.currentPositionLong
    override var currentVideo: Video? = null
        private set

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.mediaController.textviewTitle.text = articleItem.title
        binding.imgShortVideoPlaceholder.visibility = View.VISIBLE
        // The player is kept by its page holder across binds: the page view bound last listens to it.
        (videoView.tag as? ShortVideoViewImpl)?.removeEventListeners()
        // The tag lets the next page bound to this view find this page and detach its listeners.
        videoView.tag = this
        listen("didSetVideo", ShortVideoEventHandler(this, 0))
        listen("captionsLanguages", ShortVideoEventHandler(this, 1))
        listen("bufferingCompleted", ShortVideoEventHandler(this, 2))
        listen("didPlay", ShortVideoEventHandler(this, 3))
        listen("didPause", ShortVideoEventHandler(this, 4))
        listen("progress", ShortVideoEventHandler(this, 5))
        listen("didSeekTo", ShortVideoEventHandler(this, 6))
        // completed is handled here directly, through onCompleted, instead of through
        // ShortVideoEventHandler.
        listen("completed") { onCompleted() }
        with(binding.mediaController) {
            // The container and the pause button share handler 0, so a tap anywhere on the
            // controls does what pause does.
            this.container.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 0))
            buttonPause.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 0))
            buttonReadMore.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 1))
            buttonPlay.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 2))
            buttonReplay.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 3))
            buttonShare.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 4))
            buttonPlaybackSpeed.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 5))
            buttonCaption.setOnClickListener(ShortVideoClickHandler(this@ShortVideoViewImpl, 6))
            // A touch or drag on the bar seeks the player there (as the article's player does); DID_SEEK_TO moves the time shown.
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Maps the bar's fraction to milliseconds by multiplying before dividing. For
                    // example, progress 50 of max 100 on a 60000 ms video seeks to 30000.
                    if (durationMs > 0) videoView.seekTo(durationMs * seekBar.progress / seekBar.max)
                }
            })
            buttonCaption.visibility = View.GONE
            // Replay stays hidden until onCompleted shows it.
            buttonReplay.visibility = View.GONE
            setViewVisible(playbackSpeedMenuComposeView, false)
            setViewVisible(captionMenuComposeView, false)
        }
        // Each bind starts with the controls shown and the error page hidden.
        setVideoErrorPageVisibility(false)
        return binding.root
    }

    private fun listen(type: String, listener: EventListener) {
        listenerTokens += type to videoView.eventEmitter.on(type, listener)
    }

    private fun removeEventListeners() {
        listenerTokens.forEach { (type, token) -> videoView.eventEmitter.off(type, token) }
        listenerTokens.clear()
    }

    /** At the end Replay takes Pause's place (the player sends no didPause then); Replay's touch plays from the start and didPlay brings Pause back. */
    private fun onCompleted() {
        binding.mediaController.buttonPause.visibility = View.GONE
        binding.mediaController.buttonReplay.visibility = View.VISIBLE
        if (analyticsEnabled) {
            listener.onVideoComplete(
                contentType = ContentType.SHORT_VIDEO,
                videoDuration = durationMs.milliseconds,
                videoCurrentTime = player.currentPositionLong.milliseconds,
                articleData = articleItem,
                from = from
            )
        }
        // Runs whether or not this page is selected, as long as a callback was set.
        onNextVideoRequested?.invoke()
    }

    /** Moves the seek bar and the playhead to the event's position and reports each quarter played. */
    fun handleTimeEvent(event: Event) {
        // Uses the playhead position first, then the seek position, then the player's current
        // position.
        val position = event.properties["playheadPositionLong"] as? Long
            ?: (event.properties["seekPosition"] as? Long) ?: player.currentPositionLong
        videoPlaybackPosition = position
        binding.mediaController.playheadDuration.text = Utils.getVideoDurationInFormat(position)
        // With no known duration, only the time text changes; this also avoids dividing by zero.
        if (durationMs <= 0) return
        val seekbar = binding.mediaController.seekbar
        // For example, position 15000 of 60000 with max 1000 gives progress 250.
        seekbar.progress = (position * seekbar.max / durationMs).toInt()
        // Integer division rounds down to a quarter: 37% becomes 25, 99% becomes 75, and only the
        // full length gives 100.
        val percent = (position * 100 / durationMs).toInt() / 25 * 25
        // Only a rise is reported, so seeking back repeats no quarter until the next preload.
        if (analyticsEnabled && percent > lastProgressPercent) {
            lastProgressPercent = percent
            listener.onVideoProgress(
                contentType = ContentType.SHORT_VIDEO,
                videoDuration = durationMs.milliseconds,
                videoCurrentTime = position.milliseconds,
                videoPercent = percent,
                articleData = articleItem,
                from = from
            )
        }
    }

    /** Shows play over a paused video and pause over a playing one. */
    fun updatePlayState() {
        val playing = player.isPlaying
        binding.mediaController.buttonPause.visibility = if (playing) View.VISIBLE else View.GONE
        binding.mediaController.buttonPlay.visibility = if (playing) View.GONE else View.VISIBLE
        binding.mediaController.pauseOverlay.visibility = if (playing) View.GONE else View.VISIBLE
    }

    fun setSeekBarThumbVisibility(visible: Boolean) {
        // Alpha 0 hides the thumb while the bar keeps its place and progress.
        binding.mediaController.seekbar.thumb?.alpha = if (visible) 255 else 0
    }

    fun setVideoErrorPageVisibility(visible: Boolean) {
        // The error page and the controls are set as opposites, so they never show together.
        binding.genericErrorPage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.mediaController.container.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun changePlayerSpeed(speed: Float) {
        playbackSpeed = speed
        (videoView.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer?.setPlaybackSpeed(speed)
    }

    /** The first option (empty language) turns captions off; the others pick their language's text track. */
    fun updateCaptionOption(caption: BrightcoveCaptionData) {
        // Without an ExoPlayer display, the caption pick changes nothing in the player.
        val exoPlayer = (videoView.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer ?: return
        // An empty language disables text tracks and clears the preferred language. Any other
        // language enables text tracks and prefers that language.
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, caption.language.isEmpty())
            .setPreferredTextLanguage(caption.language.ifEmpty { null })
            .build()
    }

    fun setOnNextVideoRequested(callback: () -> Unit) {
        onNextVideoRequested = callback
    }

    fun setOnReloadVideoRequested(callback: () -> Unit) {
        onRetry = callback
    }

    override fun setCallBack(callBack: ShortVideoPlayerEventStatusCallBack) {
        statusCallback = callBack
        // onClose forwards to the callback given here, replacing any earlier one.
        onClose = { callBack.closePlayer() }
    }

    override fun playVideo(duration: Long) {
        // A duration of 0 or less keeps the duration set by preloadVideo.
        if (duration > 0) durationMs = duration
        binding.mediaController.buttonReplay.visibility = View.GONE
        player.start()
    }

    override fun pauseVideo() {
        // The position is saved before pausing, so it is the point playback stopped at.
        videoPlaybackPosition = player.currentPositionLong
        player.pause()
    }

    override fun replayVideo() {
        binding.mediaController.buttonReplay.visibility = View.GONE
        // Seeking to 0 before start makes the replay begin at the start.
        player.seekTo(0L)
        player.start()
    }

    override fun stopPlayback() {
        player.pause()
    }

    override fun changeState(state: ShortVideoView.State) {
        when (state) {
            is ShortVideoView.State.VideoLoaded -> {
                preloadVideo(state.video)
                // Unselected pages only load the video; the selected page also starts it, using
                // the video's own duration.
                if (analyticsEnabled) playVideo(state.video.durationLong)
            }
            is ShortVideoView.State.Error -> shortVideoError(state.exception)
        }
    }

    override fun preloadVideo(video: Video) {
        currentVideo = video
        durationMs = video.durationLong
        // True only when captionSources is a non-empty list; a missing or other-typed value gives
        // false.
        captionsAvailable = (video.properties["captionSources"] as? List<*>)?.isNotEmpty() == true
        lastProgressPercent = 0
        setVideoErrorPageVisibility(false)
        // Clearing first leaves this video as the only one in the view.
        videoView.clear()
        videoView.add(video)
    }

    override fun shortVideoError(exception: Exception) {
        setVideoErrorPageVisibility(true)
        binding.genericErrorPage.setContent {
            ShortVideoErrorThemeContent(this, exception.message.orEmpty(), ShortVideoActionHandler(this, 1))
        }
    }

    override fun updateFrom(newFrom: String) {
        from = newFrom
    }

    override fun setSelectedToPlay(selected: Boolean) {
        // This one flag gates the analytics reports, playback on load and the paused controls.
        analyticsEnabled = selected
    }

    override fun onViewRecycled() {
        // Recycling detaches the listeners, pauses and clears the view but keeps it for the next
        // bind. releaseVideo stops playback instead.
        removeEventListeners()
        player.pause()
        videoView.clear()
        currentVideo = null
    }

    override fun releaseVideo() {
        removeEventListeners()
        videoView.stopPlayback()
        currentVideo = null
    }

    override fun dispose() {
        releaseVideo()
        // On top of releaseVideo, dispose drops the status callback.
        statusCallback = null
    }

    companion object {
        fun setViewVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden menu or control takes no space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
