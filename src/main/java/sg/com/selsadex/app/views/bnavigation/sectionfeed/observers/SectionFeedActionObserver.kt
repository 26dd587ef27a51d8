/*
 * Turns each SectionFeedAction from LiveData into a SectionFeedView state change. Loading and
 * error actions pass straight through. A successful load is wrapped in a RenderData state that
 * carries this observer's fixed child position, fragment type and podcast flag. Before it is
 * rendered, each card's podcast is flagged from PodcastVM's downloaded list, queued list and
 * current playing id.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedAction
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedView
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.app.views.podcast.PodcastVM

class SectionFeedActionObserver(
    private val rootView: SectionFeedView,
    private val childPosition: Int,
    private val sectionFragmentType: SectionFragmentType,
    private val podcastVM: PodcastVM,
    private val isMediaPodcast: Boolean
) : Observer<SectionFeedAction> {

    override fun onChanged(action: SectionFeedAction) {
        when (action) {
            is SectionFeedAction.Loading -> {
                rootView.changeState(SectionFeedView.State.LoadingData(action.sectionFeed))
            }

            is SectionFeedAction.Error -> {
                rootView.changeState(SectionFeedView.State.Error(action.ex))
            }

            is SectionFeedAction.LoadFeedSuccess -> {
                val data = SectionFeedView.State.RenderData(
                    action.sectionFeed,
                    action.data,
                    childPosition,
                    sectionFragmentType,
                    isMediaPodcast
                )

                // All three values are read once before the loops, so every card is compared
                // against the same snapshot.
                val currentPlayingId = podcastVM.currentPlayingId
                val allDownloadedPodcasts = podcastVM.getAllDownloadedPodcasts()
                val allQueuedPodcasts = podcastVM.getAllQueuedPodcasts()

                // Mark each card's podcast with its downloaded, queued and playing state
                data.data.forEach { sectionFeed ->
                    sectionFeed.listData.forEach { podcastData ->
                        allDownloadedPodcasts.forEach {
                            // This only ever sets true; a podcast absent from the downloaded list
                            // keeps whatever isDownloaded value it already had.
                            if (it.podcastId == podcastData.podcastData.podcastId) {
                                podcastData.podcastData.isDownloaded = true
                            }
                        }

                        allQueuedPodcasts.forEach {
                            if (it.podcastId == podcastData.podcastData.podcastId) {
                                podcastData.podcastData.isQueued = true
                            }
                        }
                        // Unlike the two flags above, isPlaying is assigned on every pass, so it
                        // is false for every card except the one whose id equals currentPlayingId.
                        podcastData.podcastData.isPlaying =
                            podcastData.podcastData.podcastId == currentPlayingId
                    }
                }
                rootView.changeState(data)
            }
        }
    }

}
