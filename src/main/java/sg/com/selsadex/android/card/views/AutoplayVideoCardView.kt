/*
 * Card view that plays a Brightcove video inline over a thumbnail, creating the player on the
 * first addVideo call and tearing it down in dispose. The player's emitter events
 * (bufferingStarted, didSetVideo, play, progress, completed, pause) are routed to companion
 * handlers that switch the overlay buttons, fade between thumbnail and player frame, and update
 * the remaining-time label and progress bar. The volume choice lives in the settings map, which
 * mute and unmute write and then send whole to the player as a setVolume event. The playhead is
 * tracked from progress events and handed to the listener on pause and dispose, so a caller can
 * pass it back into addVideo to resume.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.databinding.ViewAutoplayVideoBinding
import sg.com.selsadex.android.card.domains.listeners.AutoplayVideoViewListener
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.ImageData

class AutoplayVideoCardView : BaseCardView {

    companion object {

        /**
         * Fired on "completed": shows only the replay button and overlay, pins the bar at 100 and
         * zeroes the stored playhead so a later save reports the start.
         */
        @JvmStatic
        private fun onVideoCompleted(view: AutoplayVideoCardView) {
            with(view) {
                audioButton.isVisible = false
                playButton.isVisible = false
                replayButton.isVisible = true
                videoFrameOverlay.isVisible = true
                videoProgressBar.progress = 100
                playheadPosition = 0
            }
        }

        /**
         * Fired on "didSetVideo": re-sends the stored volume to the new video through
         * refreshAudioButton, keeps the audio button hidden until progress events arrive, and
         * attaches a BrightcoveMediaController built from layout_empty_media_controller.
         */
        @JvmStatic
        private fun onDidSetVideo(view: AutoplayVideoCardView, exoPlayerVideoView: BrightcoveExoPlayerVideoView) {
            with(view) {
                refreshAudioButton()
                audioButton.isVisible = false
            }

            val mediaController = BrightcoveMediaController(exoPlayerVideoView, R.layout.layout_empty_media_controller)
            exoPlayerVideoView.setMediaController(mediaController)
            view.videoImage.isVisible = true
        }

        /**
         * Fired on "bufferingStarted"; isAutoPlay is the value captured when the player was
         * created, so later addVideo calls with another flag do not change it, and buffering
         * without autoplay leaves the views untouched.
         */
        @JvmStatic
        private fun onVideoPlay(isAutoPlay: Boolean, view: AutoplayVideoCardView) {
            with(view) {
                if (isAutoPlay) {
                    playButton.isVisible = false
                    videoImage.animate().alpha(0.0f).setDuration(200).start()
                }
            }
        }

        /**
         * Fired on "pause": reports the last playhead seen from progress events rather than a
         * fresh read from the player, then cross-fades from the player frame back to the thumbnail
         * over 200 ms.
         */
        @JvmStatic
        private fun onVideoPaused(view: AutoplayVideoCardView, exoPlayerVideoView: BrightcoveExoPlayerVideoView) {
            with(view) {
                audioButton.isVisible = false
                listener?.onVideoPlayHeadPositionSaved(exoPlayerVideoView.currentVideo?.id, playheadPosition)
            }
            view.videoFrameLayout.animate().alpha(0.0f).setDuration(200).start()
            view.videoImage.animate().alpha(1.0f).setDuration(200).start()
        }

        /**
         * Fired on "play": re-applies the stored volume and restarts the player frame from
         * transparent so it fades in over 200 ms.
         */
        @JvmStatic
        private fun onVideoReady(view: AutoplayVideoCardView) {
            with(view) {
                refreshAudioButton()
                videoFrameLayout.isVisible = true
                videoFrameLayout.alpha = 0.0f
                videoFrameLayout.animate().alpha(1.0f).setDuration(200).start()
            }
        }

        /**
         * Fired on every "progress" event; it forces the playing layout each time, so the state
         * left by completion or pause is overwritten once playback moves again.
         */
        @JvmStatic
        private fun onPlaybackProgress(view: AutoplayVideoCardView, event: Event) {
            with(view) {
                audioButton.isVisible = true
                with(videoProgressBar) {
                    // Disabled so the bar only displays progress and cannot be dragged by the
                    // user.
                    isEnabled = false
                    isVisible = true
                }
                playButton.isVisible = false
                replayButton.isVisible = false
                videoFrameOverlay.isVisible = false
                val durationLong = event.getLongProperty("durationLong")
                if (durationLong > 0) {
                    playheadPosition = event.getLongProperty("playheadPositionLong")
                    // The label shows time left: durationLong 60000 with playhead 15000 gives
                    // 45000, and the bar below is set to 15000 / 60000 * 100 = 25.
                    val duration = durationLong - playheadPosition
                    videoDuration.text = Utils.getVideoDurationInFormat(duration)
                }
                this.videoProgressBar.progress = ((playheadPosition.toDouble() / durationLong) * 100).toInt()
                videoFrameLayout.isVisible = true
                videoFrameLayout.alpha = 1.0f
                videoImage.alpha = 0.0f
            }

        }

        /**
         * Audio button click handler: flips the stored volume, so a stored mute value becomes
         * unmute and the reverse, and the player receives the new value; a missing or unrecognized
         * value does nothing.
         */
        @JvmStatic
        private fun onVolumeChanged(view: AutoplayVideoCardView) {
            with(view) {
                settings["volume"]?.let {
                    when (it) {
                        VideoAudioSettingOption.MUTE_VOLUME.toValue() -> {
                            audioButton.setImageResource(R.drawable.media_player_mute)
                            unmute()
                        }
                        VideoAudioSettingOption.UNMUTE_VOLUME.toValue() -> {
                            audioButton.setImageResource(R.drawable.media_player_unmute)
                            mute()
                        }
                    }
                }

                (settings["volume"] as? Float)?.let {
                    listener?.onAudioButtonClicked(VideoAudioSettingOption.toType(it))
                }
            }
        }
    }

    /**
     * Shortcuts into the inflated binding; each getter reads the binding on every access.
     */
    private val videoImage: GambitImageView
        get() = binding.imgVideo

    private val audioButton: AppCompatImageButton
        get() = binding.audioButton

    private val playButton: AppCompatImageView
        get() = binding.playButton

    private val replayButton: AppCompatImageView
        get() = binding.replayButton

    private val videoDuration: AppCompatTextView
        get() = binding.videoDuration

    private val videoFrameLayout: FrameLayout
        get() = binding.videoFrameLayout

    private val videoFrameOverlay: AppCompatImageView
        get() = binding.videoFrameOverlay

    private val videoProgressBar: SeekBar
        get() = binding.videoProgressBar

    /**
     * Inflated and attached in the property initializer, which runs after the super constructor
     * and before any secondary constructor body, so the click listener set in the three-argument
     * constructor finds the views present.
     */
    private val binding: ViewAutoplayVideoBinding = ViewAutoplayVideoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created by setupExoPlayerVideoView and set back to null by dispose; while it is null every
     * player call in this class is skipped.
     */
    private var exoPlayerVideoView: BrightcoveExoPlayerVideoView? = null
    /**
     * Event name mapped to the token returned by eventEmitter.on, kept so dispose can unregister
     * each handler with off.
     */
    private var eventListeners: HashMap<String, Int>? = null
    private var listener: AutoplayVideoViewListener? = null

    /**
     * Last playhead from progress events, reset to 0 on completion and dispose; it is the value
     * the listener receives as the saved position.
     */
    private var playheadPosition: Long = 0

    /**
     * Only the "volume" key is used here; the whole map is passed as the properties of each
     * setVolume event.
     */
    private val settings= hashMapOf<String?, Any?>()

    val brightcoveExoPlayerVideoView: BrightcoveExoPlayerVideoView?
        get() = exoPlayerVideoView

    /**
     * Only the code-built constructor applies the default layout params and background, after the
     * three-argument body has run.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        audioButton.setOnClickListener { onVolumeChanged(this) }
    }

    /**
     * Creates the player on first use, then starts or pauses it. With a saved playhead of 8000
     * that passes isVideoPlayheadMoreThanFiveSeconds, playback and the label start 1000 earlier,
     * at 7000, so the label shows durationLong - 7000; otherwise both start from 0.
     */
    fun addVideo(video: Video, isAutoPlay: Boolean, playheadPosition: Long) {
        if (exoPlayerVideoView == null) {
            setupExoPlayerVideoView(isAutoPlay)
        }
        updateAutoplayVideo(video, isAutoPlay, playheadPosition)
        val startPosition = if (Utils.isVideoPlayheadMoreThanFiveSeconds(playheadPosition)) playheadPosition - 1000 else 0L
        val duration = video.durationLong - startPosition
        videoDuration.text = Utils.getVideoDurationInFormat(duration)
        videoDuration.isVisible = true
    }

    /**
     * Reads the playhead and the current video id before clear() empties the player, then stops
     * it, releases the ExoPlayer, detaches the media controller, unregisters every stored emitter
     * handler and removes the view, leaving the card on its thumbnail. The next addVideo builds a
     * new player because the field is null again.
     */
    fun dispose() {
        exoPlayerVideoView?.apply {
            // Save latest playhead position
            listener?.onVideoPlayHeadPositionSaved(currentVideo?.id, playheadPosition)

            stopPlayback()
            clear()
            // Close player
            if(videoDisplay is ExoPlayerVideoDisplayComponent) {
                videoDisplay?.exoPlayer?.release()
            }
            mediaController?.removeView(exoPlayerVideoView)
            setMediaController(null as MediaController?)

            for ((key, value) in eventListeners ?: hashMapOf()) {
                eventEmitter.off(key, value)
            }

            videoDisplay.renderView.release()
            removeListeners()
            // Remove view
            exoPlayerVideoView = null
            videoFrameLayout.removeAllViews()
            eventListeners = null
            playheadPosition = 0

            videoImage.isVisible = true
            videoImage.alpha = 1.0f
            videoFrameLayout.alpha = 0.0f
        }
        // Cleared even when no player existed, so setListener has to be called again after dispose
        // for callbacks to resume.
        listener = null
    }

    /**
     * Reads the player directly, unlike the saved playheadPosition; 0 when there is no player.
     */
    fun getVideoPlaybackPosition(): Long {
        return exoPlayerVideoView?.currentPositionLong ?: 0L
    }

    /**
     * With no player the value is still stored, and refreshAudioButton or the didSetVideo and play
     * handlers send it later.
     */
    fun mute() {
        with (settings) {
            put("volume", VideoAudioSettingOption.MUTE_VOLUME.toValue())
            exoPlayerVideoView?.eventEmitter?.emit("setVolume", this)
        }
    }

    fun unmute() {
        with (settings) {
            put("volume", VideoAudioSettingOption.UNMUTE_VOLUME.toValue())
            exoPlayerVideoView?.eventEmitter?.emit("setVolume", this)
        }
    }

    /**
     * Re-sends the stored volume to the player without changing it, setting the icon for that
     * value; nothing happens until a volume has been stored.
     */
    fun refreshAudioButton() {
        settings["volume"]?.let {
            when (it) {
                VideoAudioSettingOption.MUTE_VOLUME.toValue() -> {
                    audioButton.setImageResource(R.drawable.media_player_unmute)
                    mute()
                }
                VideoAudioSettingOption.UNMUTE_VOLUME.toValue() -> {
                    audioButton.setImageResource(R.drawable.media_player_mute)
                    unmute()
                }
            }
        }
    }

    fun setListener(listener: AutoplayVideoViewListener) {
        this.listener = listener
    }

    /**
     * Only the first image's thumbnail is used; an empty list or an empty thumbnail leaves the
     * current image in place.
     */
    fun setupVideoImage(imageUrls: List<ImageData>) {
        imageUrls.firstOrNull()?.let {
            if (it.thumbnail.isNotEmpty()) {
                videoImage.render(it.thumbnail)
            }
        }
    }

    /**
     * Acts only with a player: with autoplay on a paused player it loads the video if none is
     * loaded, keeping an already loaded one, records its id in ZbImageCardView.videoID, seeks and
     * starts; with autoplay off on a playing player it pauses. Other combinations do nothing.
     */
    fun updateAutoplayVideo(video: Video, isAutoPlay: Boolean, playheadPosition: Long) {
        exoPlayerVideoView?.apply {
            if (isAutoPlay && !isPlaying) {
                if (currentVideo == null) {
                    clear()
                    add(video)
                }

                ZbImageCardView.videoID = video.id
                if (Utils.isVideoPlayheadMoreThanFiveSeconds(playheadPosition)) {
                    // Resumes 1000 before the saved position, the same start addVideo uses for the
                    // remaining-time label.
                    seekTo(playheadPosition - 1000)
                } else {
                    seekTo(0L)
                }
                start()
            } else if (!isAutoPlay && isPlaying) {
                pause()
            }
        }
    }

    /**
     * Stores the option and sends it to the player at once through refreshAudioButton.
     */
    fun updateVideoAudioSettingOption(option: VideoAudioSettingOption) {
        settings["volume"] = option.toValue()
        refreshAudioButton()
    }

    /**
     * The player starts transparent over an opaque thumbnail; the play and progress handlers fade
     * it in.
     */
    private fun setupExoPlayerVideoView(isAutoPlay: Boolean) {
        exoPlayerVideoView = BrightcoveExoPlayerVideoView(context)
        videoFrameLayout.addView(exoPlayerVideoView)
        videoImage.alpha = 1.0f
        videoFrameLayout.alpha = 0.0f

        exoPlayerVideoView?.apply {
            finishInitialization()

            // Keep the listener tokens so dispose() can unregister them
            eventListeners = hashMapOf(
                "bufferingStarted" to eventEmitter.on("bufferingStarted") { onVideoPlay(isAutoPlay, this@AutoplayVideoCardView) },
                "didSetVideo" to eventEmitter.on("didSetVideo") { onDidSetVideo(this@AutoplayVideoCardView, this) },
                "play" to eventEmitter.on("play") { onVideoReady(this@AutoplayVideoCardView) },
                "progress" to eventEmitter.on("progress") { event -> onPlaybackProgress(this@AutoplayVideoCardView, event) },
                "completed" to eventEmitter.on("completed") { onVideoCompleted(this@AutoplayVideoCardView) },
                "pause" to eventEmitter.on("pause") { onVideoPaused(this@AutoplayVideoCardView, this) }
            )
        }
    }
}
