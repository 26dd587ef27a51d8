/*
 * Reacts to podcast update results: a success makes the view model sync its local podcast data,
 * and a failure is ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.appbt.views.podcast.PodcastListener

class PodcastListenerImpl(private val viewModel: SectionFeedViewModel) : PodcastListener {
    override fun onPodcastUpdatedSuccess() {
        viewModel.syncLocalPodcastData()
    }

    override fun onPodcastUpdatedFailed(error: Throwable) {

    }
}
