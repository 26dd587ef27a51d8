/*
 * Keeps the podcast list for the queued or downloaded screen and publishes it to the view through
 * LiveData as a PodcastListState. loadPodcasts reads the matching list from PodcastDataStore and
 * caches it. The remove methods index into that cached list, while playPodcast asks PodcastManager
 * to resolve the position. The cache starts empty, so loadPodcasts must run before any
 * position-based call. Screen views go to an injected PlaySectionAnalyticsManager.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastListViewModel(
    private val podcastDataStore: PodcastDataStore,
    private val podcastManager: PodcastManager,
    private val podcastPlayHandler: PodcastPlayHandler
) : ViewModel(), KoinComponent {

    /**
     * Only Success is ever posted by this class; Loading, Empty and Failed never come from here.
     */
    private val liveData = MutableLiveData<PodcastListView.PodcastListState>()
    /**
     * Starts empty and changes only in loadPodcasts.
     */
    private var podcasts = listOf<PodcastData>()
    private val analyticsManager: PlaySectionAnalyticsManager by inject()

    fun observeLiveDataList(lifecycleOwner: LifecycleOwner, observer: Observer<PodcastListView.PodcastListState>) {
        liveData.observe(lifecycleOwner, observer)
    }

    fun loadPodcasts(viewType: PodcastType) {
        // For any type other than QUEUED or DOWNLOADED the previous list is kept and published
        // again.
        podcasts = when(viewType) {
            PodcastType.QUEUED -> {
                podcastDataStore.getAllQueuedPodcasts()
            }
            PodcastType.DOWNLOADED -> {
                podcastDataStore.getAllDownloadedPodcasts()
            }
            else -> podcasts
        }
        // Setting value directly requires the main thread; an empty list still yields Success, not
        // Empty.
        liveData.value = PodcastListView.PodcastListState.Success(podcasts)
    }

    fun playPodcast(position: Int, type: PodcastType) {
        if (position <= podcasts.size) {
            when(type) {
                PodcastType.QUEUED -> {
                    // The podcast is looked up through the manager by position and type, not taken
                    // from the cached list.
                    val podcast = podcastManager.getQueuedDownloadedPodcast(position, type)
                    podcast?.let {
                        // Queued playback hands the player the sublist the manager builds from the
                        // chosen podcast rather than that podcast alone.
                        podcastPlayHandler.play(podcastManager.getQueuedPodcastsSublist(podcast))
                    }
                }
                PodcastType.DOWNLOADED -> {
                    val podcast = podcastManager.getQueuedDownloadedPodcast(position, type)
                    // Downloaded playback plays only the chosen podcast.
                    podcast?.let { podcastPlayHandler.play(it)
                    }
                }
            else -> {
                // ignore
            }
            }
        }
    }

    fun removeDownloadedPodcast(position: Int, listener: PodcastUpdateCallback?) {
        if (position <= podcasts.size) {
            // getOrNull returns null for an index outside the list, for example position 3 with
            // three cached items, so nothing is removed then.
            podcasts.getOrNull(position)?.let {
                // The cached list is not changed here; it only refreshes on the next loadPodcasts,
                // so later positions still refer to the old list.
                podcastManager.removeDownloadPodcast(it, listener)
            }
        }
    }

    fun removeQueuedPodcast(position: Int, listener: PodcastUpdateCallback?) {
        if (position <= podcasts.size) {
            podcasts.getOrNull(position)?.let {
                podcastManager.removeQueuedPodcast(it, listener)
            }
        }
    }

    fun sendScreenView(viewType: PodcastType) {
        // Sends the type's toValue string with the fixed "Podcasts" label and the PODCAST content
        // type.
        analyticsManager.sendScreenView(viewType.toValue(), "Podcasts", PlaySectionAnalyticsManager.PlaySectionContentType.PODCAST)
    }
}
