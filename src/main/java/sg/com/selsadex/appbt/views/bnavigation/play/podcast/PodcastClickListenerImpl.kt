/*
 * Implements PodcastClickListener by sending a REMOVE click event with the podcast title to
 * PlaySectionAnalyticsManager for the last three removal callbacks only, while the add callbacks
 * and the other removals do nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast

import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastClickListenerImpl(private val analyticsManager: PlaySectionAnalyticsManager) : PodcastClickListener {
    /**
     * This and the next three callbacks return Unit with no side effect, so no analytics event is
     * sent for them.
     */
    override fun onAddQueuedClick(podcastTitle: String) = Unit

    override fun onAddDownloadClick(podcastTitle: String, fullScreen: Boolean) = Unit

    override fun onRemoveQueuedFromPodcastClick(podcastTitle: String) = Unit

    override fun onRemoveDownloadClick(podcastTitle: String) = Unit

    /**
     * The PodcastType argument is ignored here and in the next two methods, so all three report
     * the same REMOVE action.
     */
    override fun onRemoveDownloadedPodcastClick(podcastTitle: String, downloaded: PodcastType) {
        analyticsManager.sendPodcastClickEvent(podcastTitle, AnalyticManager.ClickAction.REMOVE)
    }

    override fun onRemoveQueuedFromListingClick(podcastTitle: String, queued: PodcastType) {
        analyticsManager.sendPodcastClickEvent(podcastTitle, AnalyticManager.ClickAction.REMOVE)
    }

    override fun onRemoveRecentPlayFromListingClick(podcastTitle: String, queued: PodcastType) {
        analyticsManager.sendPodcastClickEvent(podcastTitle, AnalyticManager.ClickAction.REMOVE)
    }
}
