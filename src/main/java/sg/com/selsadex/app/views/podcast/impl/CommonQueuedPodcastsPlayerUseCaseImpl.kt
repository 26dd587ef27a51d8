/*
 * Runs when a playing podcast ends. If the podcast came from the queue, it is removed from the
 * queue, and if it is still in the handler's current list, playback moves to the next queued
 * podcast from its position.
 */
package sg.com.selsadex.app.views.podcast.impl

import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataCardModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class CommonQueuedPodcastsPlayerUseCaseImpl :
    BaseQueuedPodcastsPlayerUseCase() {
    override fun handleQueuedWhenPlayingPodcastEnded(
        podcastData: PodcastData,
        podcastPlayHandler: PodcastPlayHandler,
        podcastDataStore: PodcastDataStore,
        podcastService: PodcastService
    ) {
        // A podcast of any other type leaves the queue and playback untouched.
        if (podcastData.podcastType == PodcastType.QUEUED) {
            // The index is read before the flag change and removal, so playNextQueuedPodcast gets
            // the ended podcast's position; the match depends on equality of the card model.
            val playingPodcastIndex =
                podcastPlayHandler.getPlayingPodcastIndex(podcastData.toPodcastDataCardModel())
            podcastData.isQueued = false
            removeQueuedPodcast(
                podcastData,
                podcastDataStore,
                podcastService
            )
            podcastPlayHandler.apply {
                if (this.currentPlayingList.contains(podcastData.toPodcastDataCardModel())) {
                    playNextQueuedPodcast(playingPodcastIndex)
                }
            }
        }
    }
}
