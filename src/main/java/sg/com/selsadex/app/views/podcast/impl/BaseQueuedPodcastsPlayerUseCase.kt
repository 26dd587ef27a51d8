/*
 * Shared removal step for queued-podcast use cases. It first clears the queued flag on the data
 * store's own entry and saves it under the QUEUED type. It then asks the podcast service to remove
 * the podcast from the queued list.
 */
package sg.com.selsadex.app.views.podcast.impl

import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.podcast.QueuedPodcastsPlayerUseCase
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * Default abstract class for queued podcast handling
 */
abstract class BaseQueuedPodcastsPlayerUseCase : QueuedPodcastsPlayerUseCase {

    fun removeQueuedPodcast(
        podcast: PodcastData,
        podcastDataStore: PodcastDataStore,
        podcastService: PodcastService
    ) {
        // The lookup is by podcastId. When the store has no queued entry, the local update is
        // skipped, but the service removal below still runs.
        val queuedPodcast = podcastDataStore.getQueuedPodcast(podcast.podcastId)
        queuedPodcast?.apply {
            isQueued = false
            podcastDataStore.updatePodcast(this, PodcastType.QUEUED)
        }
        // Runs after the local store update and passes the QUEUED type with a listener object for
        // the outcome.
        podcastService.removePodcast(
            podcast,
            PodcastType.QUEUED,
            object : PodcastUpdateListener {

                override fun onUpdateSuccess(
                    podcastData: PodcastData,
                    podcastType: PodcastType
                ) {
                }

                override fun onUpdateFailure(
                    error: Throwable,
                    podcastId: String,
                    podcastType: PodcastType
                ) {
                }
            })
    }
}
