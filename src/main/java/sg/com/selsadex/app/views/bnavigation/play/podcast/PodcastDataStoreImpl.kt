/*
 * Keeps in memory the podcast cards the player screens work from: three ordered lists for queued,
 * downloaded and recently played items, a map holding the latest card for each podcast id, and a
 * text-to-speech playlist. The bulk update methods rebuild a list from data-layer models converted
 * with toPodcastDataCardModel. updatePodcast toggles one card in or out of a list, and first uses
 * syncPodcastFlags to copy its flag onto the same podcast's card in the other list. Some lookups
 * by id search the lists and then fall back to the map, while others do not. The getAll methods
 * hand out the live lists, so callers see later changes.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataCardModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistItem
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

@StabilityInferred(parameters = 0)
class PodcastDataStoreImpl : PodcastDataStore {
    private val queuedPodcasts = mutableListOf<PodcastData>() // Indexed by number.
    private val downloadedPodcasts = mutableListOf<PodcastData>() // Indexed by number.
    /**
     * updatePodcast removes every card with the given id and puts the new card at the front, while
     * the bulk update keeps the input order.
     */
    private val recentPlayedPodcasts = mutableListOf<PodcastData>() // Indexed by number.
    /**
     * Holds the latest card per podcast id, written by addPodcast and updatePodcast, so a later
     * card with the same id replaces the earlier one; several lookups fall back to it for podcasts
     * that are in no list.
     */
    private val podcastsById = mutableMapOf<String, PodcastData>()
    private val textToSpeechPlaylistItems = mutableListOf<TextToSpeechPlaylistItem>()

    /**
     * Before storing, the incoming card's queued and downloaded flags are overwritten from the
     * first card with the same id in those lists, or set to false when there is none, so flags set
     * by the caller are ignored.
     */
    override fun addPodcast(podcastData: PodcastData) {
        // Set queued status, according to previous value if exist.
        queuedPodcasts.firstOrNull { it.podcastId == podcastData.podcastId }?.let {
            podcastData.isQueued = it.isQueued
        } ?: run {
            podcastData.isQueued = false
        }

        // Set downloaded status, according to previous value if exist.
        downloadedPodcasts.firstOrNull { it.podcastId == podcastData.podcastId }?.let {
            podcastData.isDownloaded = it.isDownloaded
        } ?: run {
            podcastData.isDownloaded = false
        }

        podcastsById[podcastData.podcastId] = podcastData
    }

    override fun updateDownloadedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>) {
        // The list is rebuilt from scratch; only converted cards whose isDownloaded is true are
        // kept, and contains, which relies on PodcastData equality, drops repeats.
        downloadedPodcasts.clear()
        list.forEach { podcast ->
            val data = podcast.toPodcastDataCardModel()
            if (data.isDownloaded && !downloadedPodcasts.contains(data)) {
                downloadedPodcasts.add(data)
            }
        }
    }

    override fun updateQueuedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>) {
        queuedPodcasts.clear()
        list.forEach { podcast ->
            val data = podcast.toPodcastDataCardModel()
            if (data.isQueued && !queuedPodcasts.contains(data)) {
                // Cards taken into the queue are tagged with the QUEUED type value, the same way
                // updatePodcast tags them.
                data.podcastType = PodcastType.QUEUED.toValue()
                queuedPodcasts.add(data)
            }
        }
    }

    override fun updateRecentPlayPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>) {
        recentPlayedPodcasts.clear()
        list.forEach { podcast ->
            val data = podcast.toPodcastDataCardModel()
            if (data.isRecentPlay && !recentPlayedPodcasts.contains(data)) {
                recentPlayedPodcasts.add(data)
            }
        }
    }

    override fun updatePodcast(podcastData: PodcastData, podcastType: PodcastType) {
        // The map is updated for every type, including the types the when below ignores.
        podcastsById[podcastData.podcastId] = podcastData
        when (podcastType) {
            PodcastType.QUEUED -> {
                // Runs before the toggle, so the downloaded copy gets the new queued flag even
                // when the card is then removed from the queue.
                syncPodcastFlags(podcastData, podcastType)
                // An already queued podcast is removed; otherwise it is added when queued.
                for (podcast in queuedPodcasts) {
                    if (podcast.podcastId == podcastData.podcastId) {
                        // Returning right after remove ends the loop, so the list is never
                        // iterated again after it changes. Example: with queue [A, B], an update
                        // for A leaves [B] and does not re-add A even if its isQueued is true.
                        queuedPodcasts.remove(podcast)
                        return
                    }
                }
                if (podcastData.isQueued) {
                    podcastData.podcastType = PodcastType.QUEUED.toValue()
                    queuedPodcasts.add(podcastData)
                }
            }

            PodcastType.DOWNLOADED -> {
                syncPodcastFlags(podcastData, podcastType)
                // An already downloaded podcast is removed; otherwise it is added when downloaded.
                for (podcast in downloadedPodcasts) {
                    if (podcast.podcastId == podcastData.podcastId) {
                        downloadedPodcasts.remove(podcast)
                        return
                    }
                }
                if (podcastData.isDownloaded) {
                    downloadedPodcasts.add(podcastData)
                }
            }

            PodcastType.RECENT_PLAY -> {
                // Example: with [B, A, C] and A marked as recently played, A is removed and
                // reinserted at index 0, giving [A, B, C]; if the flag is false the result is [B,
                // C].
                recentPlayedPodcasts.removeAll { it.podcastId == podcastData.podcastId }
                if (podcastData.isRecentPlay) {
                    recentPlayedPodcasts.add(0, podcastData)
                }
            }

            else -> {}
        }
    }

    /**
     * Only the first card with the matching id in the other list is changed; RECENT_PLAY and other
     * types change nothing.
     */
    fun syncPodcastFlags(podcastData: PodcastData, podcastType: PodcastType) {
        // Ensure flags are identical even for duplicate cards in different lists.
        when (podcastType) {
            PodcastType.QUEUED -> {
                val downloadedPodcast = downloadedPodcasts
                    .firstOrNull { it.podcastId == podcastData.podcastId }
                downloadedPodcast?.isQueued = podcastData.isQueued
            }

            PodcastType.DOWNLOADED -> {
                val queuedPodcast = queuedPodcasts
                    .firstOrNull { it.podcastId == podcastData.podcastId }
                queuedPodcast?.isDownloaded = podcastData.isDownloaded
            }

            else -> {}
        }
    }

    override fun getAllDownloadedPodcasts(): List<PodcastData> {
        // Returns the backing list itself, not a copy.
        return downloadedPodcasts
    }

    override fun getDownloadedPodcast(position: Int): PodcastData? {
        // Only the upper bound is checked, so position must not be negative; values at or beyond
        // the size give null.
        if (position < downloadedPodcasts.size) {
            return downloadedPodcasts[position]
        }
        return null
    }

    override fun getDownloadedPodcast(podcastId: String): PodcastData? {
        // Can return a card that is not in the downloaded list, taken from the map.
        return downloadedPodcasts.firstOrNull { it.podcastId == podcastId } ?: podcastsById[podcastId]
    }

    override fun getAllQueuedPodcasts(): List<PodcastData> {
        return queuedPodcasts
    }

    override fun getQueuedPodcast(position: Int): PodcastData? {
        // Same bounds rule as the downloaded lookup by position.
        if (position < queuedPodcasts.size) {
            return queuedPodcasts[position]
        }
        return null
    }

    override fun getQueuedPodcast(podcastId: String): PodcastData? {
        return queuedPodcasts.firstOrNull { it.podcastId == podcastId } ?: podcastsById[podcastId]
    }

    override fun getAllRecentPlayPodcasts(): List<PodcastData> {
        return recentPlayedPodcasts
    }

    override fun getRecentPlayedPodcast(position: Int): PodcastData? {
        if (position < recentPlayedPodcasts.size) {
            return recentPlayedPodcasts[position]
        }
        return null
    }

    override fun getRecentPlayedPodcast(podcastId: String): PodcastData? {
        // Unlike the queued and downloaded lookups by id, there is no fallback to the map.
        return recentPlayedPodcasts.firstOrNull { it.podcastId == podcastId }
    }

    override fun getSublistQueuedPodcasts(startIndex: Int): List<PodcastData> {
        return if (startIndex < 0 || startIndex >= queuedPodcasts.size) {
            emptyList()
        } else {
            // subList is a view over the queue, not a copy, so it must not be used after the queue
            // is structurally changed. Example: for a queue of three, startIndex 1 gives items 1
            // and 2, and startIndex 3 gives an empty list.
            queuedPodcasts.subList(startIndex, queuedPodcasts.size)
        }
    }

    override fun getSublistQueuedPodcasts(startPodcast: PodcastData): List<PodcastData> {
        // indexOf uses equality and finds the first match; a podcast not in the queue gives -1 and
        // so an empty list.
        val startIndex = queuedPodcasts.indexOf(startPodcast)
        return if (startIndex < 0 || startIndex >= queuedPodcasts.size) {
            emptyList()
        } else {
            queuedPodcasts.subList(startIndex, queuedPodcasts.size)
        }
    }

    override fun getListingPodcast(podcastId: String): PodcastData? {
        return podcastsById[podcastId]
    }

    override fun getNextQueuedPodcast(index: Int): PodcastData? {
        return if (queuedPodcasts.isNotEmpty())
            // getOrNull returns null for negative or too large indexes.
            queuedPodcasts.getOrNull(index) else null
    }

    override fun getPodcast(podcastId: String): PodcastData? {
        // Get first podcast matching by podcast's identifier, otherwise fall back to the listing podcast.
        for (podcast in downloadedPodcasts) {
            if (podcastId == podcast.podcastId) {
                // When a podcast is in several places, the downloaded card wins over the queued
                // one, and both win over the map.
                return podcast
            }
        }
        for (podcast in queuedPodcasts) {
            if (podcastId == podcast.podcastId) {
                return podcast
            }
        }
        return podcastsById[podcastId]
    }

    override fun getQueuedPodcastByID(podcastId: String): PodcastData? {
        // There is no map fallback here, unlike getQueuedPodcast by id.
        return queuedPodcasts.firstOrNull { it.podcastId == podcastId }
    }

    override fun getTextToSpeechPlaylistItems(): List<TextToSpeechPlaylistItem> = textToSpeechPlaylistItems

    override fun saveTextToSpeechPlaylistItems(list: List<TextToSpeechPlaylistItem>) {
        // The argument's elements are copied in after clearing; since the getter returns this same
        // list, passing that list back leaves the playlist empty.
        textToSpeechPlaylistItems.clear()
        textToSpeechPlaylistItems.addAll(list)
    }
}
