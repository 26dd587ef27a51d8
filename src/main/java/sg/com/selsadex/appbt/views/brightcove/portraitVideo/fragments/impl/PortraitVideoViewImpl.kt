/*
 * Hosts one portrait Brightcove video inside a fragment layout, wiring custom play, mute, seek and
 * linked-section controls to the player and to shared use cases. `inflate` builds the views and
 * registers player event handlers, then `initializeVideoData` fills in the title, poster and link
 * button. `changeState` feeds loaded videos and mute changes in from outside. Lifecycle calls
 * pause, resume or stop playback, and `dispose` tears everything down. Mute state is mirrored
 * between the local flag and `VideoAudioMuteManager`, and play-state changes are reported through
 * analytics and the event bus.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brightcove.player.view.BrightcoveVideoView

import java.util.HashMap

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.casting.VideoPlayerEventBus
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.appbt.domains.toVideoData
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.PortraitVideoView
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.listeners.VisibilityFadeListener
import sg.com.selsadex.appbt.views.brightcove.usecase.LinkedSectionNavigationUseCase
import sg.com.selsadex.appbt.views.brightcove.usecase.OpenVideoByProviderUseCase
import sg.com.selsadex.appbt.views.brightcove.usecase.ReelsVideoAnalyticsManager
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoAudioMuteManager
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.VideoData

import timber.log.Timber

class PortraitVideoViewImpl(
    private val reelsVideoAnalyticsManager: ReelsVideoAnalyticsManager,
) : PortraitVideoView, KoinComponent {

    /**
     * Non-null only between `inflate` and `dispose`; every view lookup and most state changes are
     * skipped while it is null.
     */
    private var rootView: View? = null
    private var videoView: BrightcoveVideoView? = null
    private var controlsFadeListener: VisibilityFadeListener? = null
    private var videoData: VideoData? = null
    /**
     * Local copy of the mute state, used by the mute button when the shared manager has no value.
     */
    private var isMuted = false
    /**
     * Updated on each player "progress" event and reported as the starting point of a seek; reset
     * to 0 in `dispose`.
     */
    private var lastPosition: Long = 0
    private var pendingVideoId: String? = null
    /**
     * Reused for every volume event; both keys are overwritten on each call, so it only ever
     * carries the latest volume.
     */
    private val volumeParams = HashMap<String, Any>()

    private val openVideoUseCase: OpenVideoByProviderUseCase by inject()
    private val muteManager: VideoAudioMuteManager by inject()
    private val linkedSectionUseCase: LinkedSectionNavigationUseCase by inject()
    /**
     * Main-thread scope for event bus emits and linked-section navigation; once `dispose` cancels
     * it, later launches from this instance do not run.
     */
    private val scope = MainScope() + CoroutineName("PortraitVideoViewImpl")
    private val eventBus: VideoPlayerEventBus by inject()

    /**
     * Starts or pauses the player and keeps the play button's selected state in step. The `return`
     * inside `let` leaves the whole function, so asking for the state the player is already in
     * changes nothing and emits no event.
     */
    private fun applyPlayState(isPlay: Boolean) {
        Timber.d("PlayIssue: setPlayControl called with :: $isPlay")
        if (isPlay) {
            Timber.d("PlayIssue: playVideo called")
            videoView?.let {
                if (it.isPlaying) return
                // Seeks to the current position just before starting playback.
                it.seekTo(it.currentPositionLong)
                Timber.d("PlayIssue: playVideo starting to play")
                getPlayButton()?.isSelected = true
                it.start()
                // PLAYING is emitted only when this call actually starts playback, not on the
                // pause path.
                scope.launch {
                    eventBus.emitVideoEvent(VideoPlayerStatus.PLAYING)
                }
            }
        } else {
            videoView?.let {
                if (!it.isPlaying) return
                getPlayButton()?.isSelected = false
                it.pause()
            }
        }
    }

    /**
     * A null argument does nothing, which happens when the shared manager has no mute status yet.
     * Otherwise the button selection is updated and both channel volumes are sent to the player as
     * a "setVolume" event.
     */
    private fun applyMuteState(isMute: Boolean?) {
        Timber.d("MuteIssue: setMuteControl called with IsMute set :: $isMute")
        isMute?.let {
            if (it) {
                Timber.d("MuteIssue: muteVideo called")
                getMuteButton()?.isSelected = true
                volumeParams["leftVolume"] = VideoAudioSettingOption.MUTE_VOLUME.toValue()
                volumeParams["rightVolume"] = VideoAudioSettingOption.MUTE_VOLUME.toValue()
                videoView?.eventEmitter?.emitNow("setVolume", volumeParams)
            } else {
                Timber.d("MuteIssue: unmuteVideo called")
                getMuteButton()?.isSelected = false
                volumeParams["leftVolume"] = VideoAudioSettingOption.UNMUTE_VOLUME.toValue()
                volumeParams["rightVolume"] = VideoAudioSettingOption.UNMUTE_VOLUME.toValue()
                videoView?.eventEmitter?.emitNow("setVolume", volumeParams)
            }
        }
    }

    /**
     * Writes only the flags and never touches the player; callers pair it with `applyMuteState` to
     * change the audio.
     */
    private fun syncMuteStatus(isMute: Boolean) {
        Timber.d("MuteIssue: updateSyncMuteStatus setting isMute to:: $isMute")
        isMuted = isMute
        muteManager.muteStatus = isMute
    }

    /**
     * View lookups happen on every call and return null before `inflate` or after `dispose`.
     */
    private fun getPosterView() = rootView?.findViewById<GambitImageView>(R.id.imageViewPoster)

    private fun getMuteButton() =
        rootView?.findViewById<View>(R.id.controlsInterfaceLayout)?.findViewById<ImageView>(
            R.id.videoMuteButton,
        )

    private fun getPlayButton() =
        rootView?.findViewById<View>(R.id.controlsInterfaceLayout)?.findViewById<ImageView>(
            R.id.videoPlayButton,
        )

    /**
     * Only acts once the layout exists; any other state type is ignored.
     */
    @OptIn(ExperimentalTime::class)
    override fun changeState(state: PortraitVideoView.State) {
        when (state) {
            is PortraitVideoView.State.VideoLoaded -> {
                rootView?.let {
                    // Stores the Brightcove video on the current data, adds it to the player and
                    // starts playback right away.
                    videoData?.brightcoveVideo = state.video
                    videoView?.add(state.video)
                    applyPlayState(true)
                }
            }

            is PortraitVideoView.State.MuteStateChanged -> {
                // Updates the flags before the audio, the reverse of the mute button's order.
                rootView?.let {
                    syncMuteStatus(state.isMute)
                    applyMuteState(state.isMute)
                }
            }

            else -> {}
        }
    }

    @OptIn(ExperimentalTime::class)
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container (`false`); the caller gets the view back and attaches it.
        rootView = inflater.inflate(R.layout.fragment_portrait_video, container, false)

        rootView?.apply {
            controlsFadeListener =
                VisibilityFadeListener(
                    findViewById<View>(R.id.controlsInterfaceLayout),
                )

            // Touches anywhere on the root go to the fade listener, which controls the visibility
            // of the controls layout.
            setOnTouchListener(controlsFadeListener)

            videoView = findViewById(R.id.viewBrightcoveVideo)
            // No media controller is attached, so the layout's own buttons and seek bar are the
            // only playback controls.
            videoView?.setMediaController(null as MediaController?)
            videoView?.finishInitialization()

            getMuteButton()?.setOnClickListener {
                // Toggles from the shared status, falling back to the local flag. The state is
                // applied first and then synced to the manager.
                val newState = !(muteManager.muteStatus ?: isMuted)
                applyMuteState(newState)
                syncMuteStatus(newState)
            }

            rootView?.findViewById<View>(R.id.controlsInterfaceLayout)
                ?.findViewById<TextView>(R.id.linkedSectionButton)?.apply {
                    // Navigation only happens when the data has a link and the context is an
                    // `AppCompatActivity`; otherwise the tap does nothing, not even a pause.
                    setOnClickListener {
                        scope.launch {
                            videoData?.link?.apply {
                                (
                                    context as? AppCompatActivity
                                )?.supportFragmentManager?.apply {
                                    // The linked-section flag is set and playback paused before
                                    // the new screen opens. `onResumeCalled` later reads the use
                                    // case's coming-back flag and clears this one.
                                    linkedSectionUseCase.hasGoneToLinkedSection(true)
                                    applyPlayState(false)
                                    // The `!!` relies on `initializeVideoData` making this button
                                    // visible only when `link.toVideoData()` is non-null.
                                    openVideoUseCase.invoke(
                                        this@apply,
                                        null,
                                        null,
                                        toVideoData()!!,
                                        android.R.anim.fade_in,
                                        R.anim.smooth_fade_out,
                                        addToBackStack = true,
                                        isImmersiveModeUI = true,
                                        isLinkedSection = true,
                                    )
                                }
                            }
                        }
                    }
                }

            getPlayButton()?.setOnClickListener {
                videoView?.takeIf { it.currentVideo != null }?.let {
                    // Sent on every tap with a video loaded, before toggling, using the position at
                    // the moment of the tap.
                    reelsVideoAnalyticsManager.sendPlayClickEvent(
                        it.currentVideo.name,
                        it.durationLong.toDuration(DurationUnit.MILLISECONDS),
                        it.currentPositionLong.toDuration(DurationUnit.MILLISECONDS),
                    )
                }
                // Toggles based on the player's live state rather than the button's selected flag.
                if (videoView?.isPlaying == true) {
                    applyPlayState(false)
                } else {
                    applyPlayState(true)
                }
            }

            rootView?.findViewById<View>(R.id.controlsInterfaceLayout)
                ?.findViewById<SeekBar>(R.id.videoProgressBar)?.apply {
                    setOnSeekBarChangeListener(
                        object : SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(
                                seekBar: SeekBar?,
                                progress: Int,
                                fromUser: Boolean,
                            ) {
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                            // Seeking happens only when the drag ends. For example, progress 25 on
                            // a 200000 ms video gives 25 * 200000 / 100 = 50000 ms.
                            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                seekBar?.progress?.let { progress ->
                                    videoView?.let { videoView ->
                                        // Progress is a percentage of the total duration
                                        val seekAbsTime: Long =
                                            (progress * videoView.durationLong / 100.0f).toLong()
                                        // The "from" position is the last "progress" value, not
                                        // the player's current position, so it reflects where
                                        // playback was before the drag.
                                        reelsVideoAnalyticsManager.sendSeekClickEvent(
                                            videoView.currentVideo.name,
                                            lastPosition.toDuration(DurationUnit.MILLISECONDS),
                                            videoView.durationLong.toDuration(DurationUnit.MILLISECONDS),
                                            seekAbsTime.toDuration(DurationUnit.MILLISECONDS),
                                        )
                                        videoView.seekTo(seekAbsTime)
                                    }
                                }
                            }
                        },
                    )
                }

            videoView?.eventEmitter?.apply {
                // Each newly set video gets the shared mute status again, so a mute chosen on
                // another video carries over.
                on("didSetVideo") {
                    applyMuteState(muteManager.muteStatus)
                }
                // A play event is sent on every player play callback, not just button taps. It
                // also swaps the poster for the video surface, so the poster stays up until
                // playback actually begins.
                on("didPlay") {
                    timber.log.Timber.d("PlayIssue: DID_PLAY called from Brightcove")
                    getPlayButton()?.isSelected = true
                    videoView?.let {
                        reelsVideoAnalyticsManager.sendPlayClickEvent(
                            it.currentVideo.name,
                            it.durationLong.toDuration(DurationUnit.MILLISECONDS),
                            it.currentPositionLong.toDuration(DurationUnit.MILLISECONDS),
                        )
                    }
                    showVideoView(true)
                }
                // Restart the current video once playback completes
                on("completed") {
                    timber.log.Timber.d("PlayIssue: COMPLETED called from Brightcove")
                    videoView?.apply {
                        if (currentVideo != null) {
                            timber.log.Timber.d("PlayIssue: seeking to start for current video")
                            seekTo(0L)
                            start()
                        }
                    }
                }
                on("didPause") {
                    timber.log.Timber.d("PlayIssue: DID_PAUSE called from Brightcove")
                    getPlayButton()?.isSelected = false
                    videoView?.let {
                        reelsVideoAnalyticsManager.sendPauseClickEvent(
                            it.currentVideo.name,
                            it.durationLong.toDuration(DurationUnit.MILLISECONDS),
                            it.currentPositionLong.toDuration(DurationUnit.MILLISECONDS),
                        )
                    }
                }
                on("progress") {
                    // Falls back to 0 if the player has already been cleared.
                    lastPosition = videoView?.currentPositionLong ?: 0
                }
            }
        }

        // Applies the shared mute status to the new view; with no status yet the player keeps its
        // default volume.
        applyMuteState(muteManager.muteStatus)

        return rootView
    }

    /**
     * Always stores the data. The title, link button and poster are only updated if the layout
     * already exists, so it must be called after `inflate` for them to show.
     */
    @OptIn(ExperimentalTime::class)
    override fun initializeVideoData(videoData: VideoData) {
        this.videoData = videoData

        rootView?.apply {
            findViewById<View>(R.id.controlsInterfaceLayout)
                ?.findViewById<TextView>(R.id.videoDescription)?.text = videoData.title
            if (videoData.link.toVideoData() != null) {
                rootView?.findViewById<View>(R.id.controlsInterfaceLayout)
                    ?.findViewById<TextView>(R.id.linkedSectionButton)?.apply {
                        // The button is only ever made visible here, never hidden, so it keeps
                        // whatever visibility the layout gives it when there is no link.
                        visibility = View.VISIBLE
                    }
            }
            // The placeholder is set before `render` so it shows while the poster loads.
            getPosterView()?.setPlaceHolderImage(R.drawable.st_placeholder_long_image)
            getPosterView()?.render(videoData.poster)
        }
    }

    override fun onPauseCalled() {
        Timber.d("onPauseCalled called for video with title: ${videoData?.title}")
        applyPlayState(false)
        // Brings the poster back in place of the video surface; the next "didPlay" event hides it
        // again.
        showVideoView(false)
    }

    override fun onResumeCalled() {
        Timber.d("onResumeCalled called for video with title: ${videoData?.title}")
        // The flag is read before it is cleared on the next line; swapping the two would always
        // read the cleared value and always resume playback.
        val isComingBackFromLinkedSection = linkedSectionUseCase.getIsComingBackFromLinkedSection()
        linkedSectionUseCase.hasGoneToLinkedSection(false)
        if (!isComingBackFromLinkedSection) {
            applyPlayState(true)
        }
        rootView?.apply {
            controlsFadeListener?.resume()
            // PLAYING is emitted whenever the layout exists, even when playback was not resumed
            // because the user came back from a linked section.
            scope.launch {
                eventBus.emitVideoEvent(VideoPlayerStatus.PLAYING)
            }
        }
    }

    /**
     * Only pauses; unlike `onPauseCalled`, the video surface stays visible.
     */
    override fun onStopCalled() {
        Timber.d("onStopCalled called for video with title: ${videoData?.title}")
        applyPlayState(false)
    }

    /**
     * Shows exactly one of the poster and the video surface at a time.
     */
    private fun showVideoView(isShowed: Boolean) {
        if (isShowed) {
            getPosterView()?.visibility = View.GONE
            videoView?.visibility = View.VISIBLE
        } else {
            getPosterView()?.visibility = View.VISIBLE
            videoView?.visibility = View.GONE
        }
    }

    /**
     * The player cleanup, the fade listener disposal and the field resets all sit inside
     * `videoView?.apply`, so they are skipped when there is no player. The scope cancel and the
     * clearing of the root view and data always run.
     */
    override fun dispose() {
        Timber.d("dispose called for video with title: ${videoData?.title}")
        videoView?.apply {
            controlsFadeListener?.dispose()
            controlsFadeListener = null
            stopPlayback()
            clear()
            // If a media controller is still attached, the video view is removed from it before
            // the controller is detached.
            mediaController?.run {
                removeView(this@apply)
            }
            setMediaController(null as MediaController?)
            // Releases the player's render view after playback has been stopped and the video
            // cleared.
            videoDisplay.renderView.release()
            removeListeners()
            this@PortraitVideoViewImpl.videoView = null
            lastPosition = 0
            pendingVideoId = null
        }
        scope.cancel()

        rootView = null
        videoData = null
    }
}
