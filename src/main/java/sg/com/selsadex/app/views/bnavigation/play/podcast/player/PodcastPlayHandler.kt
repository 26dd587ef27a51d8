/*
 * Coordinates podcast and text-to-speech playback by forwarding commands to PodcastService and
 * logging audio start and stop with the analytics tracker. It remembers the current playlist, the
 * type of its first item, a text-to-speech index and a pending synthesized file. Player,
 * visibility and casting states change only through the update methods, so callers must report
 * service events back here. A text-to-speech item with an empty url only triggers synthesis, and
 * playTextToSpeechAudioFile must be called afterwards to start it.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import com.google.android.exoplayer2.Player
import java.io.File
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.app.analytic.SphAnalyticTracker
import sg.com.selsadex.app.casting.CastingState
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataModuleModel
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.texttospeech.TextToSpeech
import timber.log.Timber

class PodcastPlayHandler(
    private val podcastDataStore: PodcastDataStore,
    private val podcastService: PodcastService,
    private val textToSpeech: TextToSpeech,
    private val analyticTracker: SphAnalyticTracker
) {

    var playerState: PodcastPlayerState = PodcastPlayerState.Idle
        private set

    var playerVisibilityState: PodcastPlayerVisibilityState =
        PodcastPlayerVisibilityState.Hide
        private set

    var castingState: CastingState = CastingState.Disconnected
        private set
    private var pendingTtsFile: File? = null
    var currentPlayingList: List<PodcastData> = emptyList()
        private set
    var nextPodcastType = PodcastType.DEFAULT
        private set

    // -1 means no text-to-speech item is selected
    var currentPlayingTextToSpeechIndex = -1

    /**
     * Restarts only when the item differs from the one buffering or playing, so choosing the
     * current item again leaves playback running; in any other state it always starts playback.
     */
    fun play(podcastData: PodcastData) {
        when (playerState) {
            is PodcastPlayerState.Buffering -> {
                if ((playerState as PodcastPlayerState.Buffering).data != podcastData) {
                    play(listOf(podcastData))
                }
            }

            is PodcastPlayerState.Playing -> {
                if ((playerState as PodcastPlayerState.Playing).data != podcastData) {
                    play(listOf(podcastData))
                }
            }

            else -> play(listOf(podcastData))
        }
    }

    /**
     * The list must not be empty, because first() throws on an empty list; it is stored first so
     * playTextToSpeechAudioFile and resumePodcast can reuse it.
     */
    fun play(list: List<PodcastData>) {
        currentPlayingList = list

        val mData = list.first()
        nextPodcastType = PodcastType.toType(mData.podcastType)

        if (nextPodcastType == PodcastType.TTS) {
            // Turns the item's position into a zero-based index, for example position 3 gives 2.
            currentPlayingTextToSpeechIndex = mData.position - 1
            val playlists = podcastDataStore.getTextToSpeechPlaylistItems()
            // Marks the item as first or last by comparing its id with the ends of the
            // text-to-speech playlist; a one-item playlist sets both true, and an empty playlist
            // leaves both flags unchanged.
            if (playlists.isNotEmpty()) {
                mData.isFirst = playlists.first().id == mData.podcastId
                mData.isLast = playlists.last().id == mData.podcastId
            }
        }

        // Items with a url are handed straight to the service; otherwise the text is only
        // synthesized to a file and kept pending, yet analytics playback is still started below.
        if (mData.url.isNotEmpty()) {
            podcastService.playPodcast(list.map { it.toPodcastDataModuleModel() })
        } else {
            pendingTtsFile = textToSpeech.synthesizeToFile(mData.ttsContent, mData.podcastId)
        }

        analyticTracker.startAudioPlayback()
    }

    /**
     * An id the data store does not know is ignored without any state change.
     */
    fun play(podcastId: String) {
        podcastDataStore.getPodcast(podcastId)?.let { data ->
            play(data)
        }
    }

    fun stopPodcast() {
        podcastService.stopPodcast()
        analyticTracker.stopAudioPlayback()
    }

    /**
     * An empty queue resets to Idle and hides the player; when the lookup for nextIndex returns
     * null, nothing changes.
     */
    fun playNextQueuedPodcast(nextIndex: Int) {
        if (podcastDataStore.getAllQueuedPodcasts().isEmpty()) {
            updatePlayerState(PodcastPlayerState.Idle)
            updatePlayerVisibilityState(PodcastPlayerVisibilityState.Hide)
        } else {
            podcastDataStore.getNextQueuedPodcast(nextIndex)?.let {
                play(it)
            }
        }
    }

    fun rewindPodcast(seekTimeInMillis: Long) {
        podcastService.rewindPodcast(seekTimeInMillis)
    }

    fun forwardPodcast(seekTimeInMillis: Long) {
        podcastService.forwardPodcast(seekTimeInMillis)
    }

    /**
     * Pauses only while Playing, so a pause request during buffering is ignored.
     */
    fun pausePodcast() {
        if (playerState is PodcastPlayerState.Playing) {
            podcastService.pausePodcast()
            analyticTracker.stopAudioPlayback()
        }
    }

    /**
     * Writes the synthesized file's path into the first list item before passing the whole list to
     * the service; nothing happens while no file is pending.
     */
    fun playTextToSpeechAudioFile() {
        val mData = currentPlayingList.first()
        pendingTtsFile?.let { file ->
            mData.filePath = file.absolutePath
            podcastService.playPodcast(currentPlayingList.map {
                it.toPodcastDataModuleModel()
            })
        }
    }

    fun resumePodcast() {
        // After an error the whole list is submitted again instead of resuming, and analytics
        // start is recorded only on the resume path.
        if (currentPlayingList.isNotEmpty() && playerState is PodcastPlayerState.Error) {
            podcastService.playPodcast(currentPlayingList.map { it.toPodcastDataModuleModel() })
        } else {
            podcastService.resumePodcast()
            analyticTracker.startAudioPlayback()
        }
    }

    fun setPlaybackSpeed(speedDelta: Float) {
        Timber.i("setPlaybackSpeed :: provided playback speed to $speedDelta")
        // The value is clamped to the companion bounds and used as the absolute rate, for example
        // 3.0 becomes 2.0 and 0.25 becomes 0.5.
        val correctedSpeed = speedDelta
            .coerceAtLeast(PODCAST_PLAYBACK_RATE_MIN_VALUE)
            .coerceAtMost(PODCAST_PLAYBACK_RATE_MAX_VALUE)
        Timber.i("setPlaybackSpeed :: correctedSpeed playback speed to $correctedSpeed")
        podcastService.setPlaybackSpeed(correctedSpeed)
    }

    /**
     * Returns null when the service has no player; otherwise it converts the position from
     * milliseconds.
     */
    fun getCurrentTimestamp(): Duration? {
        val position = podcastService.getExoPlayer()?.currentPosition
        return if (position != null) {
            position.toDuration(DurationUnit.MILLISECONDS)
        } else {
            null
        }
    }

    fun getPlayer(): Player? {
        return podcastService.getExoPlayer()
    }

    /**
     * Looks the item up by equality in the queue and returns -1 when it is not queued.
     */
    fun getPlayingPodcastIndex(data: PodcastData): Int {
        return podcastDataStore.getAllQueuedPodcasts().toList().indexOf(data)
    }

    fun updatePlayerVisibilityState(state: PodcastPlayerVisibilityState) {
        playerVisibilityState = state
    }

    /**
     * Besides these setters, the handler changes player and visibility state itself only in
     * playNextQueuedPodcast.
     */
    fun updatePlayerState(state: PodcastPlayerState) {
        playerState = state
    }

    fun updateCastingState(state: CastingState) {
        castingState = state
    }

    companion object {
        const val PODCAST_PLAYBACK_RATE_MIN_VALUE = 0.5F
        const val PODCAST_PLAYBACK_RATE_MAX_VALUE = 2.0F
    }
}
