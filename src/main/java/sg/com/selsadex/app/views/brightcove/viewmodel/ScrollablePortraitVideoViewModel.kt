/*
 * Runs a paged feed of portrait videos through a single ExoPlayerWrapper. addVideos builds one
 * state object per page. On its first call only, it starts three collectors on the wrapper's
 * playerState flow: they copy progress into the current page, swap the poster for the video when
 * the player is ready, and restart a video whose playhead reaches its duration. onPageSettled and
 * onResume load a page's media item the first time it is needed and play from the saved playhead.
 * currentPageIndex is the cursor every handler reads, and the handlers without a -1 check need a
 * page to have settled first.
 */
package sg.com.selsadex.app.views.brightcove.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.app.domains.toVideoData
import sg.com.selsadex.app.views.brightcove.player.ExoPlayerState
import sg.com.selsadex.app.views.brightcove.player.ExoPlayerWrapper
import sg.com.selsadex.app.views.brightcove.portraitVideo.usecase.PortraitVideoUseCase
import sg.com.selsadex.app.views.brightcove.usecase.LinkedSectionNavigationUseCase
import sg.com.selsadex.app.views.brightcove.usecase.OpenVideoByProviderUseCase
import sg.com.selsadex.app.views.brightcove.usecase.ReelsVideoAnalyticsManager
import sg.com.selsadex.platformdata.models.cards.VideoData
import timber.log.Timber

class ScrollablePortraitVideoViewModel(
    private val portraitVideoUseCase: PortraitVideoUseCase,
    private val exoPlayerWrapper: ExoPlayerWrapper,
    private val openVideoByProviderUseCase: OpenVideoByProviderUseCase,
    private val linkedSectionNavigationUseCase: LinkedSectionNavigationUseCase,
    internal val reelsVideoAnalyticsManager: ReelsVideoAnalyticsManager
) : ViewModel() {

    // state holder for reels
    internal val portraitVideoStates = mutableStateListOf<PortraitVideoState>()

    // state holder for mute
    private val muteState = mutableStateOf(false)

    // index of the page currently shown, -1 when none
    internal var currentPageIndex = -1

    // whether the player state collectors have been launched
    private var collectorsStarted = false

    init {
        // The wrapper gets viewModelScope once, at construction, before any play call or collector
        // can reach it.
        exoPlayerWrapper.initialize(viewModelScope)
    }

    /**
     * If the page's media item is still null, nothing plays and the player state is left as it
     * was. currentPageIndex must be a valid index here, because -1 would throw.
     */
    private fun playCurrentVideo(shouldRespectAudioFocus: Boolean) {
        val currentPortraitVideoState = portraitVideoStates[currentPageIndex]
        val mediaItem = currentPortraitVideoState.mediaItem
        mediaItem?.let {
            exoPlayerWrapper.play(
                mediaItem = it,
                shouldRespectAudioFocus = shouldRespectAudioFocus,
                startPosition = currentPortraitVideoState.playheadPosition
            )
            portraitVideoStates[currentPageIndex].setVideoPlayerState(VideoPlayerState.Playing)
        }
    }

    /**
     * Replay the current video and report its end
     */
    internal fun onVideoEnded(portraitVideoState: PortraitVideoState) {
        // Setting the playhead back to 0 before replaying makes the video start from the beginning
        // instead of from the stored end position.
        portraitVideoState.setPlayheadPosition(0L)
        playCurrentVideo(shouldRespectAudioFocus = true)
        reelsVideoAnalyticsManager.sendEndClickEvent(
            portraitVideoState.title,
            portraitVideoState.duration.toDuration(DurationUnit.MILLISECONDS)
        )
    }

    private fun updateCurrentViewToPoster() {
        // -1 means no page has been shown yet, so there is no earlier page to reset.
        if (currentPageIndex != -1) {
            portraitVideoStates[currentPageIndex].setVisibleView(VisibleView.Poster)
        }
    }

    /**
     * Copy the playback progress into the state of the video that is being played
     */
    internal fun updatePortraitVideoState(
        exoPlayerState: ExoPlayerState,
        portraitVideoState: PortraitVideoState
    ) {
        if (exoPlayerState.isPlaying) {
            // Progress is copied only while the player is playing and its mediaId matches this
            // page's media item, so updates for a different item never reach this page.
            if (portraitVideoState.mediaItem?.mediaId == exoPlayerState.mediaId) {
                portraitVideoState.setPlayheadPosition(exoPlayerState.playheadPosition)
                portraitVideoState.setSliderPosition(exoPlayerState.sliderPosition)
                // The stored duration is filled from the player while it is still 0, then kept.
                // For example, 0 becomes 30000 on the first matching update and stays 30000.
                if (portraitVideoState.duration == 0L) {
                    portraitVideoState.setDuration(exoPlayerState.duration)
                }
            }
        }
    }

    /**
     * Show the video instead of the poster once the player is ready
     */
    internal fun updatePosterVisibilityState(playbackState: Int, portraitVideoState: PortraitVideoState) {
        // This only moves a page from Poster to Video. The reverse happens in
        // updateCurrentViewToPoster and onPause.
        if (playbackState == Player.STATE_READY && portraitVideoState.visibleView == VisibleView.Poster) {
            portraitVideoState.setVisibleView(VisibleView.Video)
        }
    }

    /**
     * Load the ui with the list and configure the player
     */
    fun addVideos(videos: List<VideoData>) {
        // create portraitVideos based on videos
        val portraitVideos = videos.map { videoData ->
            PortraitVideoState(
                videoId = videoData.videoId,
                mediaItem = null,
                title = videoData.title,
                posterUrl = videoData.poster,
                videoLink = videoData.link
            )
        }

        // New states are appended, so repeated calls extend the feed without shifting existing
        // indices.
        portraitVideoStates.addAll(portraitVideos)

        // The flag keeps the collectors from being launched twice. Later calls only add pages.
        if (collectorsStarted) return
        collectorsStarted = true

        viewModelScope.launch {
            // Each emission updates whichever page is current at that moment.
            exoPlayerWrapper.playerState.collect { playerState ->
                if (currentPageIndex != -1) {
                    updatePortraitVideoState(playerState, portraitVideoStates[currentPageIndex])
                }
            }
        }

        viewModelScope.launch {
            // Deduplicating on playingStatus runs the poster check only when the playback state
            // changes, not on every progress emission.
            exoPlayerWrapper.playerState
                .distinctUntilChangedBy { playerState ->
                    playerState.playingStatus
                }
                .collect { playerState ->
                    if (currentPageIndex != -1) {
                        updatePosterVisibilityState(
                            playerState.playingStatus,
                            portraitVideoStates[currentPageIndex]
                        )
                    }
                }
        }

        viewModelScope.launch {
            // Emissions are deduplicated by playhead percentage, and those without a positive
            // duration are dropped. A playhead of 30000 against a duration of 30000 triggers
            // onVideoEnded, which replays the current page and sends the end event.
            exoPlayerWrapper.playerState
                .distinctUntilChangedBy { playerState ->
                    playerState.currentPlayHeadPercentage
                }
                .filter { playerState ->
                    playerState.duration > 0
                }.collect { playerState ->
                    if (currentPageIndex != -1 && playerState.playheadPosition >= playerState.duration) {
                        onVideoEnded(portraitVideoStates[currentPageIndex])
                    }
                }
        }
    }

    fun getCurrentExoPlayerInstance(): ExoPlayer? = exoPlayerWrapper.getCurrentPlayerInstance()

    /**
     * This returns the observable list itself, typed as a read-only List.
     */
    fun getPortraitVideoStates(): List<PortraitVideoState> = portraitVideoStates

    fun isMute() = muteState.value

    /**
     * on click on go to full video
     */
    fun onFullVideoButtonClicked(context: Context) {
        // Any exception from parsing the link or launching the video is logged and swallowed. A
        // null from toVideoData skips both the analytics and the navigation.
        try {
            val videoData =
                portraitVideoStates[currentPageIndex].videoLink.toVideoData()
            videoData?.let {
                reelsVideoAnalyticsManager
                    .sendLinkedSectionClickEvent(portraitVideoStates[currentPageIndex].title)
                val hasOpenActivity = openVideoByProviderUseCase.launchByVideoData(
                    context = context,
                    videoData = it
                )
                // The result of the provider launch is passed unchanged to the linked-section
                // navigation use case.
                linkedSectionNavigationUseCase.hasGoneToLinkedSection(hasOpenActivity)
            }

        } catch (ex: Exception) {
            Timber.e(ex)
        }

    }

    /**
     * On mute state toggle
     */
    fun onMuteChanged() {
        // The flag is flipped first and then read back, so the wrapper call always matches the new
        // value.
        muteState.value = !isMute()
        if (isMute()) {
            exoPlayerWrapper.mute()
        } else {
            exoPlayerWrapper.unmute()
        }
    }

    fun onPageSettled(page: Int) {
        Timber.d("settledPage $page")
        // Settling again on the current page is ignored, so that video does not restart.
        if (page != currentPageIndex) {
            viewModelScope.launch {
                // The old page is reset to Poster before the cursor moves, because
                // updateCurrentViewToPoster reads currentPageIndex.
                updateCurrentViewToPoster()
                currentPageIndex = page
                // Each page's media item is fetched once and cached in its state. Returning to a
                // page reuses the item and resumes from its saved playhead.
                if (portraitVideoStates[currentPageIndex].mediaItem == null) {
                    val mediaItem =
                        portraitVideoUseCase.getMediaItem(portraitVideoStates[currentPageIndex].videoId)
                    portraitVideoStates[currentPageIndex].mediaItem = mediaItem
                }
                // Playback started by a swipe does not respect audio focus, unlike the replay in
                // onVideoEnded.
                playCurrentVideo(shouldRespectAudioFocus = false)
            }
        }
    }

    /**
     *  handle the pause
     */
    fun onPause() {
        // The page's playhead is left in place when the player is released, so onResume can play
        // from it.
        if (currentPageIndex != -1) {
            portraitVideoStates[currentPageIndex].setVisibleView(VisibleView.Poster)
        }
        exoPlayerWrapper.releasePlayer()
    }

    /**
     * Change the state between pause and play
     */
    fun onPlayClicked() {
        // Any state other than Playing is treated as paused, so the else branch plays the video.
        if (portraitVideoStates[currentPageIndex].videoPlayerState == VideoPlayerState.Playing) {
            exoPlayerWrapper.pause()
            portraitVideoStates[currentPageIndex].setVideoPlayerState(VideoPlayerState.Paused)
            val currentPortraitVideoState = portraitVideoStates[currentPageIndex]
            val title = currentPortraitVideoState.title
            // Stored millisecond values are turned into Durations for analytics, so 15000 becomes
            // 15 seconds.
            val duration = currentPortraitVideoState.duration.toDuration(DurationUnit.MILLISECONDS)
            val playhead =
                currentPortraitVideoState.playheadPosition.toDuration(DurationUnit.MILLISECONDS)
            reelsVideoAnalyticsManager.sendPauseClickEvent(title, duration, playhead)
        } else {
            playCurrentVideo(false)
        }
    }

    fun onResume(exoPlayer: ExoPlayer) {
        // The new player is set before replaying, so the play call below goes to it.
        exoPlayerWrapper.setPlayer(exoPlayer)
        if (currentPageIndex != -1) {
            // reload the page that was shown before the pause
            val page = currentPageIndex
            viewModelScope.launch {
                updateCurrentViewToPoster()
                currentPageIndex = page
                if (portraitVideoStates[currentPageIndex].mediaItem == null) {
                    val mediaItem =
                        portraitVideoUseCase.getMediaItem(portraitVideoStates[currentPageIndex].videoId)
                    portraitVideoStates[currentPageIndex].mediaItem = mediaItem
                }
                playCurrentVideo(shouldRespectAudioFocus = false)
            }
        }
    }

    /**
     * on slider position change
     */
    fun onSliderPositionChange(sliderPosition: Float) {
        // Dragging moves only the stored slider position. The player seeks in
        // onSliderValueChangeCompleted.
        portraitVideoStates[currentPageIndex].setSliderPosition(sliderPosition)
    }

    /**
     * on slider number we have to move the player to the position
     */
    fun onSliderValueChangeCompleted() {
        val currentPortraitVideoState = portraitVideoStates[currentPageIndex]
        // The slider is treated as a fraction of the duration, so 0.25 on a 40000 ms video seeks
        // to 10000 ms.
        val seekPosition =
            (currentPortraitVideoState.sliderPosition * currentPortraitVideoState.duration).toLong()
        exoPlayerWrapper.seekTo(seekPosition)
        val title = currentPortraitVideoState.title
        val currentPosition =
            exoPlayerWrapper.getCurrentPlayHeadPosition().toDuration(DurationUnit.MILLISECONDS)
        val duration =
            currentPortraitVideoState.duration.toDuration(DurationUnit.MILLISECONDS)
        reelsVideoAnalyticsManager.sendSeekClickEvent(
            title, currentPosition, duration, seekPosition.toDuration(DurationUnit.MILLISECONDS)
        )
    }
}
