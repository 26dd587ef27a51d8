/*
 * Keeps podcast cards in memory: three ordered lists for queued, downloaded and recently played
 * podcasts, a map from podcast id to the latest card seen, and a list of text-to-speech items. The
 * update*List methods rebuild a whole list from the podcast module's models, while updatePodcast
 * toggles one card in one list and always refreshes the id map. Getters read these collections
 * directly and the getAll methods return the internal lists themselves, so callers see later
 * changes. None of the collections are synchronized.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast

import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataCardModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistItem
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastDataStoreImpl : PodcastDataStore {
    private val queuedPodcasts = ArrayList<PodcastData>()
    private val downloadedPodcasts = ArrayList<PodcastData>()
    private val recentPlayPodcasts = ArrayList<PodcastData>()
    /**
     * Holds the latest card per podcastId from addPodcast and updatePodcast; a later card with the
     * same id replaces the earlier one.
     */
    private val podcastsById = mutableMapOf<String, PodcastData>()
    private val textToSpeechItems = ArrayList<TextToSpeechPlaylistItem>()

    override fun addPodcast(podcastData: PodcastData) {
        podcastsById[podcastData.podcastId] = podcastData
    }

    /**
     * Positions at or past the end give null; with 2 downloads, position 2 returns null.
     */
    override fun getDownloadedPodcast(position: Int): PodcastData? =
            if (position < downloadedPodcasts.size) downloadedPodcasts[position]
            else null

    override fun getListingPodcast(podcastId: String): PodcastData? = podcastsById[podcastId]

    override fun getNextQueuedPodcast(index: Int): PodcastData? {
        // getOrNull returns null for any index outside the list, negative ones included.
        return if (queuedPodcasts.isNotEmpty()) queuedPodcasts.getOrNull(index)
        else null
    }

    /**
     * Searches downloaded first, then queued, then the id map; the recently played list is not
     * consulted, so a card held only there is found only if the map also has it.
     */
    override fun getPodcast(podcastId: String): PodcastData? {
        return downloadedPodcasts.firstOrNull { it.podcastId == podcastId }
                ?: queuedPodcasts.firstOrNull { it.podcastId == podcastId }
                ?: podcastsById[podcastId]
    }

    override fun getQueuedPodcast(position: Int): PodcastData? =
            if (position < queuedPodcasts.size) queuedPodcasts[position]
            else null

    override fun getQueuedPodcastByID(podcastId: String): PodcastData? {
        return queuedPodcasts.firstOrNull { it.podcastId == podcastId }
    }

    override fun getRecentPlayedPodcast(position: Int): PodcastData? {
        return if (position < recentPlayPodcasts.size) recentPlayPodcasts[position]
        else null
    }

    /**
     * Returns a view backed by queuedPodcasts, not a copy; with 3 queued items, startIndex 1 gives
     * items 1 and 2, while startIndex 3 or -1 gives an empty list.
     */
    override fun getSublistQueuedPodcasts(startIndex: Int): List<PodcastData> =
            if (startIndex in 0 until queuedPodcasts.size) queuedPodcasts.subList(startIndex, queuedPodcasts.size)
            else emptyList()

    /**
     * Clears then copies, so the stored items match the given list's contents; an empty list
     * empties the store.
     */
    override fun saveTextToSpeechPlaylistItems(list: List<TextToSpeechPlaylistItem>) {
        textToSpeechItems.clear()
        textToSpeechItems.addAll(list)
    }

    override fun updateDownloadedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>) {
        downloadedPodcasts.clear()

        // Converts each item to a card and keeps only those flagged downloaded, skipping any
        // already added as judged by PodcastData equals; input order is preserved.
        list.map { it.toPodcastDataCardModel() }
                .forEach { if (it.isDownloaded && !downloadedPodcasts.contains(it)) downloadedPodcasts.add(it) }
    }

    override fun updatePodcast(podcastData: PodcastData, podcastType: PodcastType) {
        // The id map is refreshed before any list change, for every PodcastType, including those
        // the when ignores.
        podcastsById[podcastData.podcastId] = podcastData

        // An existing entry with the same id is removed, otherwise the podcast is added.
        when (podcastType) {
            PodcastType.DOWNLOADED -> {
                val existing = downloadedPodcasts.find { it.podcastId == podcastData.podcastId }
                if (existing != null) {
                    // Removal happens whenever the id is already present, whatever isDownloaded
                    // says; a card with isDownloaded false and no existing entry is left out.
                    downloadedPodcasts.remove(existing)
                } else if (podcastData.isDownloaded) {
                    downloadedPodcasts.add(podcastData)
                }
            }
            PodcastType.QUEUED -> {
                val existing = queuedPodcasts.find { it.podcastId == podcastData.podcastId }
                if (existing != null) {
                    queuedPodcasts.remove(existing)
                } else if (podcastData.isQueued) {
                    queuedPodcasts.add(podcastData)
                }
            }
            PodcastType.RECENT_PLAY -> {
                val existing = recentPlayPodcasts.find { it.podcastId == podcastData.podcastId }
                if (existing != null) {
                    recentPlayPodcasts.remove(existing)
                } else if (podcastData.isRecentPlay) {
                    // Recently played cards go to the front, so this list runs newest first,
                    // whereas queued and downloaded cards are appended.
                    recentPlayPodcasts.add(0, podcastData)
                }
            }
            else -> Unit
        }
    }

    override fun updateQueuedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>) {
        queuedPodcasts.clear()

        list.map { it.toPodcastDataCardModel() }
                .forEach { if (it.isQueued && !queuedPodcasts.contains(it)) queuedPodcasts.add(it) }
    }

    override fun updateRecentPlayPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>) {
        recentPlayPodcasts.clear()

        list.map { it.toPodcastDataCardModel() }
                .forEach { if (it.isRecentPlay && !recentPlayPodcasts.contains(it)) recentPlayPodcasts.add(it) }
    }

    override fun getDownloadedPodcast(podcastId: String): PodcastData? {
        return downloadedPodcasts.find { it.podcastId == podcastId } ?: podcastsById[podcastId]
    }

    override fun getQueuedPodcast(podcastId: String): PodcastData? {
        return queuedPodcasts.find { it.podcastId == podcastId } ?: podcastsById[podcastId]
    }

    override fun getRecentPlayedPodcast(podcastId: String): PodcastData? {
        // Unlike the downloaded and queued id lookups, this one does not fall back to the id map.
        return recentPlayPodcasts.find { it.podcastId == podcastId }
    }

    override fun getSublistQueuedPodcasts(startPodcast: PodcastData): List<PodcastData> {
        // indexOf compares with PodcastData equals; a card that is not queued gives -1 and so an
        // empty list.
        val startIndex = queuedPodcasts.indexOf(startPodcast)
        return if (startIndex in 0 until queuedPodcasts.size) queuedPodcasts.subList(startIndex, queuedPodcasts.size)
        else emptyList()
    }

    override fun getAllDownloadedPodcasts(): List<PodcastData> = downloadedPodcasts

    override fun getAllQueuedPodcasts(): List<PodcastData> = queuedPodcasts

    override fun getAllRecentPlayPodcasts(): List<PodcastData> = recentPlayPodcasts

    /**
     * Returns the internal list itself, which saveTextToSpeechPlaylistItems later clears and
     * refills.
     */
    override fun getTextToSpeechPlaylistItems(): List<TextToSpeechPlaylistItem> = textToSpeechItems
}
