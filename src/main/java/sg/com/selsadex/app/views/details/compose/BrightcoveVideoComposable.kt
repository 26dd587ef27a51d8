/*
 * Shows a 16:9 Brightcove video card in Compose. It starts with a poster and a play or replay
 * control, then switches to an embedded BrightcoveExoPlayerVideoView with overlay controls once
 * playback starts. The parent drives it through BrightcoveVideoState: effects turn that state into
 * a remembered VideoControlsState, and the AndroidView update callback starts, seeks or stops the
 * player. Player events write progress and completion back into the same controls state, which
 * recomposes the overlay. Remembered MutableState holders for the view, its container and the
 * current video are shared by the private helpers. The view is built only when the poster and
 * replay are hidden, and it is released when the player block leaves composition.
 */
package sg.com.selsadex.app.views.details.compose

import android.content.Context
import android.widget.FrameLayout
import android.widget.MediaController
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlin.jvm.internal.Ref
import sg.com.selsadex.android.card.R
import sg.com.selsadex.app.utils.VideoUtils
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.theme.AppTheme

/**
 * Only the Loaded, Play and Pause states produce any UI. Taps never change playback here; they
 * only report the video id and a position through onVideoClick, so the caller must move videoState
 * to Play before the player appears.
 */
@Composable
fun BrightcoveVideoComposable(
    videoState: BrightcoveVideoState,
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    video: Video? = null,
    onVideoClick: (videoId: String, playbackPosition: Long) -> Unit = { _, _ -> },
    onMuteClick: () -> Unit = {},
    onProgressChanged: (playbackPosition: Long) -> Unit = {}
) {
    // Remembered without a key, so it survives changes to both isMuted and videoState. The isMuted
    // argument only seeds it, and later values arrive through the mute effect below.
    var controlsState = remember {
        mutableStateOf(
            VideoControlsState(
                showPosterWithPlay = true,
                showReplay = false,
                showAudioAndProgress = false,
                progressPercent = 0,
                remainingDurationText = "",
                isMuted = isMuted
            )
        )
    }

    // Filled by createPlayerContainer and cleared in releasePlayerOnDispose. Effects and click
    // handlers read it and do nothing while it is null.
    val videoViewRef = remember { mutableStateOf<BrightcoveExoPlayerVideoView?>(null) }
    // Keyed on the video parameter, so a new parameter value creates a fresh holder. A Loaded
    // state later overwrites it, and Play and Pause render from whatever it holds.
    val currentVideo = remember(video) { mutableStateOf(video) }
    val containerRef = remember { mutableStateOf<FrameLayout?>(null) }

    // Handle mute/unmute state changes
    LaunchedEffect(isMuted) {
        // Runs on first composition and on every isMuted change. Before a player exists, only the
        // controls flag changes. A player created later takes its mute setting from the isMuted
        // value captured when it is built.
        controlsState.value = controlsState.value.copy(isMuted = isMuted)
        getVideoView(videoViewRef)?.let { videoView ->
            if (isMuted) {
                VideoUtils.muteVideo(videoView)
            } else {
                VideoUtils.unmuteVideo(videoView)
            }
        }
    }

    // Handle state changes
    LaunchedEffect(videoState) {
        // Only Loaded and Play change the controls. Loaded resets the card to poster mode with the
        // full duration text. Play hides the poster so the player branch composes. Pause leaves
        // the flags alone, so the player stays on screen and the update callback stops it.
        when (videoState) {
            is BrightcoveVideoState.Loaded -> {
                setCurrentVideo(currentVideo, videoState.video)
                controlsState.value = controlsState.value.copy(
                    showPosterWithPlay = true,
                    showReplay = false,
                    showAudioAndProgress = false,
                    remainingDurationText = VideoUtils.getVideoDurationInFormat(videoState.video.durationLong.toLong())
                )
            }
            is BrightcoveVideoState.Play -> {
                controlsState.value = controlsState.value.copy(
                    showPosterWithPlay = false,
                    showReplay = false,
                    showAudioAndProgress = true,
                    isMuted = isMuted
                )
            }
            is BrightcoveVideoState.Pause -> {}
            is BrightcoveVideoState.Dispose -> {}
            is BrightcoveVideoState.Idle,
            is BrightcoveVideoState.Loading,
            is BrightcoveVideoState.Error -> {}
        }
    }

    // Leaving these three states removes the Box and both DisposableEffects below, which releases
    // the player and clears the shared holders.
    if (videoState is BrightcoveVideoState.Loaded ||
        videoState is BrightcoveVideoState.Play ||
        videoState is BrightcoveVideoState.Pause
    ) {
        // Video of a loaded state, else the last remembered one
        val loadedVideo = (videoState as? BrightcoveVideoState.Loaded)?.video ?: getCurrentVideo(currentVideo)

        // Display video player when loaded, playing or paused
        loadedVideo?.let { displayVideo ->
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(AppTheme.colors.zaobao.backgroundTertiary)
                    .clickable {
                        // The clickable covers the whole box, including the player area, so a tap
                        // anywhere reports the id and a position.
                        onVideoClicked(
                            onVideoClick = onVideoClick,
                            video = displayVideo,
                            controlsState = controlsState,
                            videoViewRef = videoViewRef
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Video container content
                if (!controlsState.value.showPosterWithPlay &&
                    !controlsState.value.showReplay
                ) {
                    // The factory runs each time the AndroidView enters composition. The update
                    // runs after that and on every recomposition, which is how later Play and
                    // Pause states reach the player. After completion the replay branch drops this
                    // view, and the next Play builds a new container and video view, overwriting
                    // videoViewRef.
                    AndroidView(
                        factory = { ctx ->
                            createPlayerContainer(
                                video = displayVideo,
                                isMuted = isMuted,
                                onProgressChanged = onProgressChanged,
                                containerRef = containerRef,
                                controlsState = controlsState,
                                videoViewRef = videoViewRef,
                                ctx = ctx
                            )
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        update = { container ->
                            applyPlayerState(
                                videoViewRef = videoViewRef,
                                videoState = videoState,
                                video = displayVideo,
                                container = container
                            )
                        }
                    )

                    // Releases this player when the view leaves composition, such as on completion
                    // or when a new Loaded state brings the poster back.
                    DisposableEffect(Unit) {
                        releasePlayerOnDispose(videoViewRef, containerRef, this)
                    }

                    // The overlay gets only a mute handler while playing. Progress and remaining
                    // time come from controlsState, which the player's progress listener updates.
                    VideoControls(
                        state = controlsState.value,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.TopStart),
                        onMute = onMuteClick
                    )
                } else {
                    AsyncImage(
                        model = "${displayVideo.posterImage}",
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )

                    // showReplay is set only by the player's completed event, through
                    // onVideoCompleted. Otherwise the poster offers play.
                    if (controlsState.value.showReplay) {
                        VideoControls(
                            state = controlsState.value,
                            modifier = Modifier.fillMaxSize(),
                            onReplay = { onReplayClicked(onVideoClick, displayVideo) }
                        )
                    } else {
                        VideoControls(
                            state = controlsState.value,
                            modifier = Modifier.fillMaxSize(),
                            onPlay = { onPlayClicked(onVideoClick, displayVideo) }
                        )
                    }
                }
            }
        }

        // Lifecycle observer
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle, so the observer is removed and added again if the owner's
        // lifecycle changes.
        DisposableEffect(lifecycle) {
            observeLifecycle(
                lifecycle = lifecycle,
                videoViewRef = videoViewRef,
                scope = this
            )
        }

        // Dispose effect
        DisposableEffect(Unit) {
            // Keyed on Unit, so the release runs only when this block leaves composition, not on
            // each state change.
            releasePlayerOnDispose(videoViewRef, containerRef, this)
        }
    }
}

/**
 * The container is recorded before the video view is built, so disposal can remove its children
 * even if later steps fail. Player callbacks are bound here to write into controlsState.
 */
private fun createPlayerContainer(
    video: Video,
    isMuted: Boolean,
    onProgressChanged: (Long) -> Unit,
    containerRef: MutableState<FrameLayout?>,
    controlsState: MutableState<VideoControlsState>,
    videoViewRef: MutableState<BrightcoveExoPlayerVideoView?>,
    ctx: Context
): FrameLayout {
    val container = FrameLayout(ctx)
    container.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    setContainer(containerRef, container)

    val brightcoveVideoView = createVideoView(
        context = ctx,
        video = video,
        isMuted = isMuted,
        updateRemainingText = { percentage, remainingText ->
            updateRemainingText(controlsState, percentage, remainingText)
        },
        onPlayerReady = {
            onVideoCompleted(controlsState)
        },
        onProgressChanged = onProgressChanged
    )

    brightcoveVideoView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    container.addView(brightcoveVideoView)
    setVideoView(videoViewRef, brightcoveVideoView)
    return container
}

/**
 * Copies the current state and changes only progress and text, so the poster, replay and audio-and-progress
 * flags set by other paths are kept.
 */
private fun updateRemainingText(
    controlsState: MutableState<VideoControlsState>,
    percentage: Int,
    remainingText: String
) {
    setControlsState(
        controlsState,
        getControlsState(controlsState).copy(
            progressPercent = percentage,
            remainingDurationText = remainingText
        )
    )
}

/**
 * Bound to the completed event. It shows replay with progress at 100 and a remaining text
 * formatted from 0, which also drops the AndroidView from composition.
 */
private fun onVideoCompleted(controlsState: MutableState<VideoControlsState>) {
    setControlsState(
        controlsState,
        getControlsState(controlsState).copy(
            showPosterWithPlay = false,
            showReplay = true,
            showAudioAndProgress = false,
            progressPercent = 100,
            remainingDurationText = VideoUtils.getVideoDurationInFormat(0)
        )
    )
}

/**
 * Play with a video already set resumes and seeks only when the position is positive, so position
 * 0 resumes where the player stands. Without a current video it calls add(video), and the
 * didSetVideo listener then applies the mute setting and starts playback. All other states are
 * ignored.
 */
private fun applyPlayerState(
    videoViewRef: MutableState<BrightcoveExoPlayerVideoView?>,
    videoState: BrightcoveVideoState,
    video: Video,
    container: FrameLayout
) {
    // Each state is applied once per container, so recompositions do not repeat start and seek.
    if (container.tag === videoState) return
    container.tag = videoState
    getVideoView(videoViewRef)?.let { videoView ->
        when (videoState) {
            is BrightcoveVideoState.Play -> {
                if (videoView.currentVideo != null) {
                    // Resume existing video - no need to re-add
                    videoView.start()
                    // Seek to the specified position if provided
                    if (videoState.playbackPosition > 0) {
                        videoView.seekTo(videoState.playbackPosition)
                    }
                } else {
                    // Video not loaded yet, add it
                    videoView.add(video)
                }
            }
            is BrightcoveVideoState.Pause -> {
                videoView.stopPlayback()
            }
            else -> {}
        }
    }
}

private fun observeLifecycle(
    lifecycle: androidx.lifecycle.Lifecycle,
    videoViewRef: MutableState<BrightcoveExoPlayerVideoView?>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    // Belongs to this observer registration only and starts false. It carries the playing flag
    // from ON_PAUSE to the next ON_RESUME.
    val wasPlayingBeforePause = Ref.BooleanRef()

    val observer = LifecycleEventObserver { _, event ->
        onLifecycleEvent(
            lifecycleEvent = event,
            videoViewRef = videoViewRef,
            wasPlayingBeforePause = wasPlayingBeforePause
        )
    }

    lifecycle.addObserver(observer)
    return scope.onDispose {
        lifecycle.removeObserver(observer)
    }
}

/**
 * Pauses only a player that was really playing and resumes only in that case, so a video paused by
 * the user stays paused across background and foreground.
 */
private fun onLifecycleEvent(
    lifecycleEvent: Lifecycle.Event,
    videoViewRef: MutableState<BrightcoveExoPlayerVideoView?>,
    wasPlayingBeforePause: Ref.BooleanRef
) {
    when (lifecycleEvent) {
        Lifecycle.Event.ON_PAUSE -> {
            getVideoView(videoViewRef)?.let { videoView ->
                val videoDisplay = videoView.videoDisplay as? ExoPlayerVideoDisplayComponent
                // If the display is not an ExoPlayerVideoDisplayComponent, or has no player, the
                // flag becomes false and nothing is paused or resumed.
                wasPlayingBeforePause.element = videoDisplay?.exoPlayer?.isPlaying == true

                if (wasPlayingBeforePause.element) {
                    videoView.pause()
                }
            }
        }

        Lifecycle.Event.ON_RESUME -> {
            if (wasPlayingBeforePause.element) {
                getVideoView(videoViewRef)?.start()
            }
        }

        else -> {}
    }
}

/**
 * Teardown runs in order: stop, clear, emit fragmentDestroyed, release the ExoPlayer, detach the
 * media controller, release the render view, destroy the playback. An exception skips the
 * remaining steps in the try. The holders are always cleared, even with no view, so a later
 * factory starts from null.
 */
private fun releasePlayerOnDispose(
    videoViewRef: MutableState<BrightcoveExoPlayerVideoView?>,
    containerRef: MutableState<FrameLayout?>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    return scope.onDispose {
        getVideoView(videoViewRef)?.let { videoView ->
            try {
                videoView.stopPlayback()
                videoView.clear()
                videoView.eventEmitter.emit("fragmentDestroyed")

                val videoDisplay = videoView.videoDisplay as? ExoPlayerVideoDisplayComponent
                videoDisplay?.exoPlayer?.release()

                videoView.mediaController?.let { controller ->
                    getContainer(containerRef)?.removeView(controller)
                }

                videoView.setMediaController(null as MediaController?)
                videoView.videoDisplay.renderView.release()
                videoView.videoDisplay.playback.destroyPlayer()
            } catch (_: Exception) {
                // Ignore exceptions during disposal
            }

            // Outside the try, so the container is emptied even when a teardown step threw.
            getContainer(containerRef)?.removeAllViews()
        }
        setVideoView(videoViewRef, null)
        setContainer(containerRef, null)
    }
}

/**
 * Thin accessors over the shared holders. Only controlsState is read during composition, so only
 * its writes cause recomposition.
 */
private fun getControlsState(state: MutableState<VideoControlsState>): VideoControlsState = state.value

private fun setControlsState(state: MutableState<VideoControlsState>, value: VideoControlsState) {
    state.value = value
}

private fun getVideoView(state: MutableState<BrightcoveExoPlayerVideoView?>): BrightcoveExoPlayerVideoView? = state.value

private fun setVideoView(
    state: MutableState<BrightcoveExoPlayerVideoView?>,
    value: BrightcoveExoPlayerVideoView?
) {
    state.value = value
}

/**
 * finishInitialization runs before the listeners are registered. The onPlayerReady callback is
 * fired by the completed event, not by readiness.
 */
private fun createVideoView(
    context: android.content.Context,
    video: Video,
    isMuted: Boolean,
    updateRemainingText: (Int, String) -> Unit,
    onPlayerReady: () -> Unit,
    onProgressChanged: (Long) -> Unit
): BrightcoveExoPlayerVideoView {
    val brightcoveVideoView = BrightcoveExoPlayerVideoView(context)
    brightcoveVideoView.finishInitialization()

    brightcoveVideoView.eventEmitter.on("completed") {
        onPlayerReady()
    }

    // Fires after add(video). It applies the mute value captured at creation and starts playback,
    // so adding a video always autoplays.
    brightcoveVideoView.eventEmitter.on("didSetVideo") {
        if (isMuted) {
            VideoUtils.muteVideo(brightcoveVideoView)
        } else {
            VideoUtils.unmuteVideo(brightcoveVideoView)
        }
        brightcoveVideoView.start()
    }

    // Playback controls are drawn by VideoControls. This controller only attaches the
    // layout_empty_media_controller layout to the view.
    brightcoveVideoView.setMediaController(
        BrightcoveMediaController(
            brightcoveVideoView,
            R.layout.layout_empty_media_controller
        )
    )

    brightcoveVideoView.eventEmitter.on("progress") { event ->
        val playheadPositionLong = event.getLongProperty("playheadPositionLong")
        // For example, playhead 30000 with durationLong 120000 gives 0.25 × 100 = 25 percent, and
        // 90000 remaining is formatted into the text.
        val percentage = ((playheadPositionLong.toDouble() / video.durationLong.toDouble()) * 100).toInt()
        val remainingMilliseconds = video.durationLong - playheadPositionLong
        val remainingText = VideoUtils.getVideoDurationInFormat(remainingMilliseconds)
        updateRemainingText(percentage, remainingText)
        onProgressChanged(playheadPositionLong)
    }

    return brightcoveVideoView
}

/**
 * In replay or poster mode it reports position 0. While playing it reports the view's current
 * position. With no view, no callback fires.
 */
private fun onVideoClicked(
    onVideoClick: (String, Long) -> Unit,
    video: Video,
    controlsState: MutableState<VideoControlsState>,
    videoViewRef: MutableState<BrightcoveExoPlayerVideoView?>
) = if (controlsState.value.showReplay) {
    onVideoClick(video.id, 0)
} else if (controlsState.value.showPosterWithPlay) {
    onVideoClick(video.id, 0)
} else {
    getVideoView(videoViewRef)?.let { videoView ->
        onVideoClick(video.id, videoView.currentPositionLong)
    }
}

/**
 * Replay and play both report position 0, the same as tapping the box in those modes.
 */
private fun onReplayClicked(onVideoClick: (String, Long) -> Unit, video: Video) {
    onVideoClick(video.id, 0)
}

private fun onPlayClicked(onVideoClick: (String, Long) -> Unit, video: Video) {
    onVideoClick(video.id, 0)
}

/**
 * Holds the last Loaded video so that Play and Pause, which render from it, still have a video to
 * show.
 */
private fun getCurrentVideo(state: MutableState<Video?>): Video? = state.value

private fun setCurrentVideo(state: MutableState<Video?>, value: Video?) {
    state.value = value
}

private fun getContainer(state: MutableState<FrameLayout?>): FrameLayout? = state.value

/**
 * Set by createPlayerContainer and cleared on dispose, and used only to detach views during
 * release.
 */
private fun setContainer(state: MutableState<FrameLayout?>, value: FrameLayout?) {
    state.value = value
}
