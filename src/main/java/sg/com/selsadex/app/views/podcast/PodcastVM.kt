/*
 * Bridges a podcast playback service and a text-to-speech article playlist to UI observers. An
 * internal PodcastControlsListener, registered by setup and removed in onCleared or
 * removeListener, turns service callbacks into player-state and visibility LiveData. It mirrors
 * both values into PodcastPlayHandler and keeps the last state so resendPlayerState can replay it.
 * Text-to-speech playback walks a playlist stored in PodcastDataStore:
 * loadArticleAndPlayTextToSpeech fetches an article through FeedDataLoader and starts speech, and
 * an Ended state for a TTS item moves on to the next one. The selected playlist index lives in
 * PodcastPlayHandler, while mutableTtsPlaylist is a Compose snapshot list rebuilt from the store
 * by updateTextToSpeechPlaylist.
 */
package sg.com.selsadex.app.views.podcast

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.casting.PodcastPlayerEventBus
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.domains.usecases.IsPubUsingSystemTTSUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataCardModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistItem
import sg.com.selsadex.app.views.details.fragments.DetailsResponseResult
import sg.com.selsadex.app.views.details.rxobservers.ArticleDetailResponseObserver
import sg.com.selsadex.app.views.details.usecases.TextToSpeechUseCase
import sg.com.selsadex.app.views.feed.FeedDataLoader
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.cards.PodcastData as PodcastDataCardModel
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.PodcastStates
import sg.com.selsadex.podcast.callbacks.PodcastControlsListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.texttospeech.TextToSpeech
import sg.com.selsadex.texttospeech.internal.exceptions.TTSInitFailureException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSNotInitialisedException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSPodcastGeneralException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSProcessException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSUnsupportedLocaleException
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

class PodcastVM(
    private val podcastService: PodcastService,
    private val podcastDataStore: PodcastDataStore,
    private val textToSpeech: TextToSpeech,
    private val feedDataLoader: FeedDataLoader,
    queuedPodcastsPlayerUseCase: QueuedPodcastsPlayerUseCase
) : ViewModel(), KoinComponent, QueuedPodcastsPlayerUseCase by queuedPodcastsPlayerUseCase {
    private val playHandler: PodcastPlayHandler by inject()
    private val isPubUsingSystemTtsUseCase: IsPubUsingSystemTTSUseCase by inject()
    private val settingsAppearanceUseCase: SettingsAppearanceUseCase by inject()
    private val textToSpeechUseCase: TextToSpeechUseCase by inject()
    private val podcastPlayerEventBus: PodcastPlayerEventBus by inject()
    
    /**
     * Set from a Playing state and cleared on Ready or Ended, so it is non-null only while an item
     * is actually playing.
     */
    var currentPlayingId: String? = null
        private set
    /**
     * Holds the last state given to onStateChange. It is deliberately not overwritten by an Idle
     * that follows a network error, so resendPlayerState can replay that error.
     */
    private var lastPodcastState: PodcastStates? = null
    /**
     * Decides in onError whether a failure is also published as a text-to-speech exception. It is
     * updated from Playing and Ready states.
     */
    private var podcastType = PodcastType.DEFAULT
    /**
     * Starts from the handler's stored state, so a new instance of this class resumes showing what
     * the player last displayed.
     */
    private val playerStateLiveData: MutableLiveData<PodcastPlayerState> = MutableLiveData(playHandler.playerState)
    /**
     * Visibility to return to in restorePlayerVisibility after hidePlayer or showPlayer change the
     * live value temporarily.
     */
    private var savedVisibilityState: PodcastPlayerVisibilityState = PodcastPlayerVisibilityState.Hide
    private val playerVisibilityLiveData: MutableLiveData<PodcastPlayerVisibilityState> = MutableLiveData(playHandler.playerVisibilityState)

    val podcastArticleResponseLiveData: MutableLiveData<DetailsResponseResult> =
        MutableLiveData<DetailsResponseResult>().apply {
            value = DetailsResponseResult.Default
        }

    private val ttsExceptionEvent: SingleLiveEvent<Exception> = SingleLiveEvent()
    /**
     * Built during construction from the store and the handler's current index. The playHandler
     * delegate is declared above, so it is available at this point.
     */
    private val mutableTtsPlaylist: SnapshotStateList<TextToSpeechPlaylistItem> =
        getTextToSpeechPlaylist().toMutableStateList()
    val ttsPlaylist: List<TextToSpeechPlaylistItem>
        get() = mutableTtsPlaylist
    private val podcastPlayerExpanded: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private val internalListener = object : PodcastControlsListener {
        // When the publication speaks through the system TTS engine, that speech is stopped first
        // so two audio sources do not play at once.
        override fun onPlay() {
            if (isPubUsingSystemTtsUseCase.execute()) {
                textToSpeechUseCase.stopTTS()
            }
            viewModelScope.launch {
                podcastPlayerEventBus.emitPodcastEvent(PodcastPlayerStatus.PLAYING)
            }

        }
        override fun onRewind() {}
        override fun onForward() {}
        override fun onPause() {}
        override fun onError(ex: Throwable) {
            // With a nested exception, the cause of the cause is used, and that can be null. In
            // that case the state change below receives a plain Exception.
            val error = if (ex.cause != null) ex.cause?.cause else ex
            if (podcastType == PodcastType.TTS) {
                // Each known TTS or network failure is re-created as a fresh instance of the same
                // type, and anything else becomes a general TTS exception carrying only the
                // message. The result is delivered once through ttsExceptionEvent.
                when (error) {
                    is UnknownHostException -> UnknownHostException()
                    is TTSNotInitialisedException -> TTSNotInitialisedException()
                    is TTSInitFailureException -> TTSInitFailureException()
                    is TTSUnsupportedLocaleException -> TTSUnsupportedLocaleException()
                    is TTSProcessException -> TTSProcessException()
                    else -> TTSPodcastGeneralException(error?.message.orEmpty())
                }.also {
                    ttsExceptionEvent.value = it
                }
            }
            // Error handling always continues through onStateChange, so the visibility and state
            // rules there apply to every kind of podcast.
            onStateChange(PodcastStates.Error(error ?: Exception(), null))
        }

        override fun onStop() {
            // Each value is written to LiveData first and then copied into the handler and
            // savedVisibilityState, keeping all three in step.
            playerStateLiveData.value = PodcastPlayerState.Idle
            playerStateLiveData.value?.let { playHandler.updatePlayerState(it) }
            playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Hide
            playerVisibilityLiveData.value?.let {
                savedVisibilityState = it
                playHandler.updatePlayerVisibilityState(it)
            }
        }

        override fun onStateChange(state: PodcastStates) {
            // An Idle that directly follows an UnknownHostException leaves the player visible with
            // the error. Any other Idle hides the player and resets its state.
            if (state is PodcastStates.Idle) {
                if (lastPodcastState is PodcastStates.Error){
                    val exceptionError = (lastPodcastState as PodcastStates.Error).error
                    if (exceptionError !is UnknownHostException) {
                        playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Hide
                        playerStateLiveData.value = PodcastPlayerState.Idle
                    }
                }
                else{
                    playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Hide
                    playerStateLiveData.value = PodcastPlayerState.Idle
                }
            } else if (state is PodcastStates.Error){
                // Only network-unreachable errors change the UI and are fed back to the service's
                // internal state. Other errors only become lastPodcastState, so the Idle that
                // follows hides the player.
                if (state.error is UnknownHostException) {
                    playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Show
                    playerStateLiveData.value = PodcastPlayerState.Error(
                        error = state.error,
                        data = state.data?.toPodcastDataCardModel()
                    )
                    podcastService.updateInternalState(
                        PodcastStates.Error(
                            error = state.error,
                            data = state.data
                        )
                    )
                }
            } else if (state is PodcastStates.Playing) {
                // Flags are synced before the card model is built, so the emitted state shows
                // current queued and downloaded status.
                syncQueuedAndDownloadStatus(state.data)
                podcastType = state.data.podcastType
                currentPlayingId = state.data.podcastId
                updateRecentlyPlay(state.data)
                playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Show
                playerStateLiveData.value = PodcastPlayerState.Playing(state.data.toPodcastDataCardModel())
            } else if (state is PodcastStates.Ready) {
                syncQueuedAndDownloadStatus(state.data)
                podcastType = state.data.podcastType
                // Ready is shown as paused, so no item counts as currently playing.
                currentPlayingId = null
                playerStateLiveData.value = PodcastPlayerState.Pause(state.data.toPodcastDataCardModel())
            } else if (state is PodcastStates.Buffering) {
                syncQueuedAndDownloadStatus(state.data)
                playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Show
                playerStateLiveData.value = PodcastPlayerState.Buffering(state.data.toPodcastDataCardModel())
            } else if (state is PodcastStates.Ended) {
                syncQueuedAndDownloadStatus(state.data)
                currentPlayingId = null
                playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Show
                // The queue is processed before the next TTS item starts.
                handleQueuedWhenPlayingPodcastEnded(state.data, playHandler, podcastDataStore, podcastService)
                val podcastType = state.data.podcastType

                // Auto-advance runs only when both the finished item and the handler's next item
                // are TTS. Example: position 3 gives currentIndex 2, so the item at index 3 is
                // loaded with index 3.
                if (podcastType == PodcastType.TTS
                    && playHandler.nextPodcastType == PodcastType.TTS
                ) autoPlayNextTextToSpeech(state.data.position - 1)
                playerStateLiveData.value = PodcastPlayerState.Ended(state.data.toPodcastDataCardModel())
            }
            // This keeps the error as lastPodcastState when Idle arrives after a network error,
            // matching the visibility rule above.
            if (
                state is PodcastStates.Idle
                && lastPodcastState is PodcastStates.Error
                && (lastPodcastState as PodcastStates.Error).error is UnknownHostException
            ) {
                // Do nothing
            } else lastPodcastState = state

            // Runs after every state, including Error states that changed nothing, so the handler
            // always receives the current LiveData values.
            playHandler.updatePlayerState(playerStateLiveData.value!!)

            // Every state change overwrites the saved visibility, so restorePlayerVisibility
            // returns to the value the service last set.
            savedVisibilityState = playerVisibilityLiveData.value!!
            playHandler.updatePlayerVisibilityState(playerVisibilityLiveData.value!!)
        }
    }

    private var isInitialized = true

    private val textToSpeechObserver = Observer<Any?> { }

    /**
     * Call this once after construction; onCleared undoes both registrations made here.
     */
    fun setup() {
        podcastService.addListener(internalListener)

        viewModelScope.launch {
            // Registered with observeForever, which is not tied to a lifecycle, so the observer
            // stays attached until onCleared removes it.
            textToSpeech.statusLiveData.observeForever(textToSpeechObserver)
        }

        // For this publication, podcast playback uses the same speed the user chose for
        // text-to-speech.
        if (ProductConfig.getPublication() is Publication.ZaoBao) {
            // Set the playback speed based on the text-to-speech value
            val playbackSpeed = textToSpeechUseCase.getTTSSpeed()
            playHandler.setPlaybackSpeed(playbackSpeed)
        }
    }

    /**
     * Seeded from the stored TTS speed when the instance is created. updatePlaybackSpeedStateFlow
     * with no argument re-reads that stored value, for example after savePlaybackSpeed.
     */
    private val mutableTtsSpeed: MutableStateFlow<Float> = MutableStateFlow(textToSpeechUseCase.getTTSSpeed())
    val ttsSpeed: StateFlow<Float> = mutableTtsSpeed.asStateFlow()

    fun updatePlaybackSpeedStateFlow(speed: Float = textToSpeechUseCase.getTTSSpeed()) {
        mutableTtsSpeed.value = speed
    }

    private val podcastPlayListScreenEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Does nothing at the end of the playlist. Otherwise the following article is loaded and
     * spoken at index currentIndex + 1.
     */
    fun autoPlayNextTextToSpeech(currentIndex: Int) {
        getNextTextToSpeechItem(currentIndex)?.let { nextItem ->
            loadArticleAndPlayTextToSpeech(
                articleId = nextItem.id,
                index = currentIndex + 1
            )
        }
    }

    fun getAllDownloadedPodcasts(): List<PodcastDataCardModel> = podcastDataStore.getAllDownloadedPodcasts()

    fun getAllQueuedPodcasts(): List<PodcastDataCardModel> = podcastDataStore.getAllQueuedPodcasts()

    /**
     * Returns null only when currentIndex is the last index. Example: with 3 items, index 1 gives
     * item 2 and index 2 gives null.
     */
    fun getNextTextToSpeechItem(currentIndex: Int): TextToSpeechPlaylistItem? {
        val tempList = podcastDataStore.getTextToSpeechPlaylistItems()
        return if (currentIndex + 1 != tempList.size) {
            tempList[currentIndex + 1]
        } else null
    }

    /**
     * Returns null for index 0 or below. The list is read fresh from the store on each call.
     */
    fun getPreviousTextToSpeechItem(currentIndex: Int): TextToSpeechPlaylistItem? {
        val tempList = podcastDataStore.getTextToSpeechPlaylistItems()
        return if (currentIndex - 1 >= 0) {
            tempList[currentIndex - 1]
        } else null
    }

    /**
     * An index of -1 means no item is selected, and stored items are returned untouched. Otherwise
     * each stored item is marked in place so only the one at the current index is selected; for
     * example, index 1 of 3 selects only the middle item.
     */
    fun getTextToSpeechPlaylist(): List<TextToSpeechPlaylistItem> {
        val currentPlayingIndex = playHandler.currentPlayingTextToSpeechIndex
        return if (currentPlayingIndex == -1) podcastDataStore.getTextToSpeechPlaylistItems()
        else {
            val tempList = podcastDataStore.getTextToSpeechPlaylistItems()
            val newList = ArrayList<TextToSpeechPlaylistItem>(tempList.size)
            tempList.forEachIndexed { index, ttsItem ->
                ttsItem.isSelected = index == currentPlayingIndex
                newList.add(ttsItem)
            }
            newList
        }
    }

    fun hidePlayer() {
        playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Hide
    }

    fun showPlayer() {
        playerVisibilityLiveData.value = PodcastPlayerVisibilityState.Show
    }

    /**
     * A TTS item with neither a remote URL nor a local file has no audio of its own.
     */
    private fun isEmptyTtsPodcast(data: PodcastData) = data.podcastType == PodcastType.TTS
        && data.url.isEmpty() && data.filePath.isEmpty()

    fun isPlayerVisible() = playerVisibilityLiveData.value == PodcastPlayerVisibilityState.Show

    fun isPodcastPlayListScreen(): Boolean? = podcastPlayListScreenEvent.value
    fun isPodcastPlayerExpanded(): LiveData<Boolean> = podcastPlayerExpanded

    /**
     * The old index is kept so a failed article load can restore the previous selection.
     */
    fun loadArticleAndPlayTextToSpeech(articleId: String, index: Int) {
        val oldIndex = playHandler.currentPlayingTextToSpeechIndex

        // Requesting the item that is already selected returns without pausing or reloading.
        if (index == playHandler.currentPlayingTextToSpeechIndex) return

        // The index is set before the playlist refresh so the new item shows as selected while its
        // article loads.
        playHandler.currentPlayingTextToSpeechIndex = index

        playHandler.pausePodcast()

        updateTextToSpeechPlaylist()

        val observer = object : ArticleDetailResponseObserver(
            articleId = articleId,
            articleDetailLiveData = podcastArticleResponseLiveData
        ) {
            // Speech starts only after the article detail arrives, with the playlist index passed
            // along.
            override fun onNext(response: ArticleDetailResponse) {
                super.onNext(response)
                textToSpeechUseCase.startTTS(response.data, index)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Load failures go through the same error path as playback errors, then the
                // selection is rolled back.
                internalListener.onError(e)
                playHandler.currentPlayingTextToSpeechIndex = oldIndex
                updateTextToSpeechPlaylist()
            }
        }

        // Loading is published before the request starts, so observers see it before any response
        // or error value.
        podcastArticleResponseLiveData.value = DetailsResponseResult.Loading

        feedDataLoader.loadArticleDetail(
            observer = observer,
            articleId = articleId
        )
    }

    fun observePodcastArticleResponse(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<DetailsResponseResult>
    ) {
        podcastArticleResponseLiveData.observe(lifecycleOwner, observer)
    }

    fun observePodcastPlayerState(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<PodcastPlayerState>
    ) {
        playerStateLiveData.observe(lifecycleOwner, observer)
    }

    fun observePodcastPlayerVisibilityState(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<PodcastPlayerVisibilityState>
    ) {
        playerVisibilityLiveData.observe(lifecycleOwner, observer)
    }

    fun observeTTSPodcastException(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Exception>
    ) {
        ttsExceptionEvent.observe(lifecycleOwner, observer)
    }

    override fun onCleared() {
        podcastService.removeListener(internalListener)
        textToSpeech.statusLiveData.removeObserver(textToSpeechObserver)
    }

    fun removeListener() {
        podcastService.removeListener(internalListener)
    }

    fun removePodcastArticleResponseObserver(observer: Observer<DetailsResponseResult>) {
        podcastArticleResponseLiveData.removeObserver(observer)
    }

    /**
     * Re-sends the remembered state through the full listener logic, so LiveData and the handler
     * are refreshed. It does nothing before the first state change.
     */
    fun resendPlayerState() {
        lastPodcastState?.let { internalListener.onStateChange(it) }
    }

    /**
     * Undoes a temporary hidePlayer or showPlayer by returning to the visibility last set by the
     * service or onStop.
     */
    fun restorePlayerVisibility() {
        playerVisibilityLiveData.value = savedVisibilityState
    }

    fun savePlaybackSpeed(speed: Float) {
        settingsAppearanceUseCase.textToSpeechValue = speed
    }

    /**
     * The current index is always stored in the handler. With updateNewPlaylist, a new playlist is
     * built from articleInfoList with only currentIndex selected and saved, replacing the stored
     * one. Otherwise the items already in ttsPlaylist are reselected and saved again. Neither
     * branch rebuilds mutableTtsPlaylist; updateTextToSpeechPlaylist does that.
     */
    fun saveTextToSpeechPlaylistItems(
        updateNewPlaylist: Boolean,
        articleInfoList: List<ArticleInfo>,
        currentIndex: Int
    ) {
        playHandler.currentPlayingTextToSpeechIndex = currentIndex

        if (updateNewPlaylist) {
            val playlistItems = ArrayList<TextToSpeechPlaylistItem>(articleInfoList.size)

            articleInfoList.forEachIndexed { index: Int, articleInfo ->
                playlistItems.add(
                    TextToSpeechPlaylistItem(
                        id = articleInfo.id,
                        title = articleInfo.title,
                        isSelected = index == currentIndex
                    )
                )
            }

            podcastDataStore.saveTextToSpeechPlaylistItems(playlistItems)

            return
        }

        ttsPlaylist.forEachIndexed { index: Int, ttsItem ->
            ttsItem.isSelected = index == currentIndex
        }

        podcastDataStore.saveTextToSpeechPlaylistItems(ttsPlaylist)
    }

    fun setPodcastPlayerExpanded(state: Boolean) {
        podcastPlayerExpanded.value = state
    }

    fun unobservePodcastPlayerState(observer: Observer<PodcastPlayerState>) {
        playerStateLiveData.removeObserver(observer)
    }

    fun unobservePodcastPlayerVisibilityState(observer: Observer<PodcastPlayerVisibilityState>) {
        playerVisibilityLiveData.removeObserver(observer)
    }

    fun unobserveTTSPodcastException(observer: Observer<Exception>) {
        ttsExceptionEvent.removeObserver(observer)
    }

    fun updatePodcastListScreen(isPlayList: Boolean) {
        podcastPlayListScreenEvent.value = isPlayList
    }

    /**
     * TTS items are never recorded as recently played. Other podcasts are flagged, stored under
     * RECENT_PLAY and handed to the service.
     */
    fun updateRecentlyPlay(podcast: PodcastData) {
        if (podcast.podcastType == PodcastType.TTS) return

        podcast.isRecentPlay = true

        val podcastCardModel: PodcastDataCardModel = podcast.toPodcastDataCardModel()
        podcastDataStore.updatePodcast(podcastCardModel, PodcastType.RECENT_PLAY)
        podcastService.addToRecentPlayPodcast(podcast, null)
    }

    /**
     * The snapshot list is cleared and refilled rather than replaced, so Compose readers of
     * ttsPlaylist see the change.
     */
    fun updateTextToSpeechPlaylist() {
        mutableTtsPlaylist.clear()
        mutableTtsPlaylist.addAll(getTextToSpeechPlaylist())
    }

    /**
     * Mutates the given data in place. The flags are reset first so an item removed from the
     * downloads or queue stops being marked, then they are set again by matching podcastId against
     * both stored lists.
     */
    private fun syncQueuedAndDownloadStatus(data: PodcastData) {
        //Reset
        data.isQueued = false
        data.isDownloaded = false

        //Sync
        for (downloaded in podcastDataStore.getAllDownloadedPodcasts()) {
            if (downloaded.podcastId == data.podcastId) data.isDownloaded = true
        }

        for (queued in podcastDataStore.getAllQueuedPodcasts()) {
            if (queued.podcastId == data.podcastId) data.isQueued = true
        }
    }
}
