/*
 * Contract for a store of podcast cards held in three lists (queued, recently played and
 * downloaded), plus a general lookup and a text-to-speech playlist. Lists are replaced as a whole
 * through the update methods and read back by id or by position.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast

import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistItem
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Data Store to keep Podcast Data
 */
interface PodcastDataStore {
    /**
     * Two PodcastData types meet here: reads and addPodcast use the card model, while the
     * update…List methods take sg.com.selsadex.podcast.data.model.PodcastData.
     */
    fun addPodcast(podcastData: PodcastData)
    /**
     * Takes a PodcastType alongside the data, so the implementation receives which kind of podcast
     * list the change concerns.
     */
    fun updatePodcast(podcastData: PodcastData, podcastType: PodcastType)
    fun getPodcast(podcastId: String): PodcastData?
    fun getListingPodcast(podcastId: String): PodcastData?
    fun getAllQueuedPodcasts(): List<PodcastData>
    fun getAllRecentPlayPodcasts(): List<PodcastData>
    fun getAllDownloadedPodcasts(): List<PodcastData>
    /**
     * The nullable result lets a caller detect that no podcast exists at the given index.
     */
    fun getNextQueuedPodcast(index: Int): PodcastData?
    fun getQueuedPodcast(podcastId: String): PodcastData?
    fun getQueuedPodcast(position: Int): PodcastData?
    fun updateQueuedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>)
    /**
     * The two sublist overloads start the queue either at an index or at a given podcast, for
     * example to play on from a chosen item.
     */
    fun getSublistQueuedPodcasts(startIndex :Int):List<PodcastData>
    fun getSublistQueuedPodcasts(startPodcast: PodcastData):List<PodcastData>

    /**
     * Each list offers lookups by id and by position, overloaded on String versus Int.
     */
    fun getRecentPlayedPodcast(podcastId: String): PodcastData?
    fun getRecentPlayedPodcast(position: Int): PodcastData?
    fun updateRecentPlayPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>)
    fun updateDownloadedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>)
    fun getDownloadedPodcast(podcastId: String): PodcastData?
    fun getDownloadedPodcast(position: Int): PodcastData?

    fun getTextToSpeechPlaylistItems(): List<TextToSpeechPlaylistItem>
    /**
     * Text-to-speech items are saved and read as one whole list, kept apart from the three podcast
     * lists.
     */
    fun saveTextToSpeechPlaylistItems(list: List<TextToSpeechPlaylistItem>)
    fun getQueuedPodcastByID(podcastId: String):PodcastData?
}
