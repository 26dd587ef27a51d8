package sg.com.selsadex.app.views.podcast

import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.data.model.PodcastData

/**
 * What the podcast player does with the queue when the podcast that was playing ends.
 */
interface QueuedPodcastsPlayerUseCase {
    fun handleQueuedWhenPlayingPodcastEnded(
        podcastData: PodcastData,
        podcastPlayHandler: PodcastPlayHandler,
        podcastDataStore: PodcastDataStore,
        podcastService: PodcastService
    )
}
