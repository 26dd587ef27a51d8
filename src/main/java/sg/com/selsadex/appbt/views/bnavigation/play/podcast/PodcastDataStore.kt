/*
 * Defines access to podcast cards grouped as queued, downloaded and recently played, looked up by
 * podcast id or by position, plus a saved list of text-to-speech playlist items. The update*List
 * methods take the podcast module's PodcastData model, while every getter returns the cards
 * PodcastData type, so implementations convert between the two.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast

import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistItem
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * The PodcastDataStore where we can store podcast data.
 * **Note**:
 * This interface doesn't provide a way to cleanup.
 */
interface PodcastDataStore {
    /**
     * Looks up a podcast by id across the store and returns null when none is held.
     */
    fun getPodcast(podcastId: String): PodcastData?

    fun addPodcast(podcastData: PodcastData)

    /**
     * Changes the podcast's membership in the group named by podcastType.
     */
    fun updatePodcast(podcastData: PodcastData, podcastType: PodcastType)

    fun getListingPodcast(podcastId: String): PodcastData?

    fun getQueuedPodcast(podcastId: String): PodcastData?

    fun getQueuedPodcastByID(podcastId: String): PodcastData?

    fun getDownloadedPodcast(podcastId: String): PodcastData?

    fun getRecentPlayedPodcast(podcastId: String): PodcastData?

    fun getNextQueuedPodcast(index: Int): PodcastData?

    fun getQueuedPodcast(position: Int): PodcastData?

    fun getDownloadedPodcast(position: Int): PodcastData?

    fun getRecentPlayedPodcast(position: Int): PodcastData?

    fun getSublistQueuedPodcasts(startIndex: Int): List<PodcastData>

    /**
     * Returns the queued podcasts from the given one to the end, or an empty list when it is not
     * queued.
     */
    fun getSublistQueuedPodcasts(startPodcast: PodcastData): List<PodcastData>

    fun getAllDownloadedPodcasts(): List<PodcastData>

    fun getAllQueuedPodcasts(): List<PodcastData>

    fun getAllRecentPlayPodcasts(): List<PodcastData>

    fun getTextToSpeechPlaylistItems(): List<TextToSpeechPlaylistItem>

    fun saveTextToSpeechPlaylistItems(list: List<TextToSpeechPlaylistItem>)

    /**
     * Replaces the whole queued group from models of the podcast module's PodcastData type, not
     * the cards type the getters return.
     */
    fun updateQueuedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>)

    fun updateDownloadedPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>)

    fun updateRecentPlayPodcastList(list: List<sg.com.selsadex.podcast.data.model.PodcastData>)
}
