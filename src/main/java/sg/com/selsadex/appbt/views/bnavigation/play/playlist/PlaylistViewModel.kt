package sg.com.selsadex.appbt.views.bnavigation.play.playlist

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sg.com.selsadex.app.views.bnavigation.play.playlist.PlaylistAnalyticManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.PodcastListView.PodcastListState
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The playlist screen's three lists (recently played, queued, downloaded) read from the podcast
 * store, the player's state and the queued item that plays next. The lists are read again
 * whenever a removal through the podcast manager succeeds.
 */
class PlaylistViewModel(
    private val podcastDataStore: PodcastDataStore,
    private val podcastManager: PodcastManager,
    private val podcastPlayHandler: PodcastPlayHandler,
    private val analyticManager: PlaylistAnalyticManager
) : ViewModel(), PodcastUpdateCallback {

    private val queued = MutableStateFlow<PodcastListState>(PodcastListState.Loading)
    val queuedStateFlow: StateFlow<PodcastListState> = queued.asStateFlow()
    private val recentPlay = MutableStateFlow<PodcastListState>(PodcastListState.Loading)
    val recentPlayStateFlow: StateFlow<PodcastListState> = recentPlay.asStateFlow()
    private val downloaded = MutableStateFlow<PodcastListState>(PodcastListState.Loading)
    val downloadedStateFlow: StateFlow<PodcastListState> = downloaded.asStateFlow()
    private val playerState = MutableStateFlow<PodcastPlayerState>(PodcastPlayerState.Idle)
    val playerStateFlow: StateFlow<PodcastPlayerState> = playerState.asStateFlow()
    private val playNextIndex = MutableStateFlow(-1)
    /** Index in the queued list of the podcast after the one playing; -1 when none is queued after it. */
    val playNextPodcastIdIndex: StateFlow<Int> = playNextIndex.asStateFlow()

    var onBackClickListener: () -> Unit = {}
        private set

    fun setBackClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    fun loadAllPodcasts() {
        recentPlay.value = PodcastListState.Success(podcastDataStore.getAllRecentPlayPodcasts())
        queued.value = PodcastListState.Success(podcastDataStore.getAllQueuedPodcasts())
        downloaded.value = PodcastListState.Success(podcastDataStore.getAllDownloadedPodcasts())
        updatePlayNextIndex(playerState.value)
    }

    fun setPodcastUpdateListener() {
        podcastManager.setPodcastUpdateListener(this)
    }

    fun removePodcastUpdateListener() {
        podcastManager.removePodcastUpdateListener()
    }

    override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
        loadAllPodcasts()
    }

    override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {}

    fun removeQueuedPodcast(index: Int) {
        podcastManager.removePodcast(index, PodcastType.QUEUED, null)
    }

    fun removeDownloadedPodcast(index: Int) {
        podcastManager.removePodcast(index, PodcastType.DOWNLOADED, null)
    }

    fun removeRecentPlayPodcast(index: Int) {
        podcastDataStore.getRecentPlayedPodcast(index)?.let { podcastManager.removeRecentPlayPodcast(it) }
    }

    /** A queued pick plays the queue from it on; a downloaded or recently played pick plays that podcast. */
    fun onPlayClick(index: Int, type: PodcastType) {
        val podcast = podcastManager.getQueuedDownloadedPodcast(index, type) ?: return
        if (type == PodcastType.QUEUED) {
            podcastPlayHandler.play(podcastManager.getQueuedPodcastsSublist(podcast))
        } else {
            podcastPlayHandler.play(podcast)
        }
    }

    fun updatePlayerState(state: PodcastPlayerState) {
        playerState.value = state
        updatePlayNextIndex(state)
    }

    private fun updatePlayNextIndex(state: PodcastPlayerState) {
        val playing = when (state) {
            is PodcastPlayerState.Playing -> state.data
            is PodcastPlayerState.Pause -> state.data
            is PodcastPlayerState.Buffering -> state.data
            is PodcastPlayerState.Loaded -> state.data
            else -> null
        }
        val queue = podcastDataStore.getAllQueuedPodcasts()
        val playingIndex = queue.indexOfFirst { it.podcastId == playing?.podcastId }
        playNextIndex.value = if (playingIndex >= 0 && playingIndex + 1 < queue.size) playingIndex + 1 else -1
    }

    fun sendScreenView(chapter: String) {
        analyticManager.sendScreenView(chapter)
    }

    fun popAnalyticsChapter() {
        analyticManager.popChapter()
    }
}
