/*
 * Passes podcast update events to the section feed view model: a successful update makes it resync
 * local podcast data, and a failed update is ignored.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.appbt.views.podcast.PodcastListener

class PodcastListenerImpl(
    private val viewModel: SectionFeedViewModel,
) : PodcastListener {

    override fun onPodcastUpdatedSuccess() {
        viewModel.syncLocalPodcastData()
    }

    override fun onPodcastUpdatedFailed(error: Throwable) {
    }
}
