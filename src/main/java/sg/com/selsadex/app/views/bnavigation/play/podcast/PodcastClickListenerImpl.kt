/*
 * Records analytics only for removals made from listings. Queued, recently played and downloaded
 * removals each send a REMOVE click event with the podcast title, while add actions and removal
 * from the podcast page do nothing.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast

import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastClickListenerImpl(private val playSectionAnalyticsManager: PlaySectionAnalyticsManager) : PodcastClickListener {
    override fun onAddDownloadClick(podcastTitle: String, fullScreen: Boolean) {
        // Do nothing
    }

    override fun onRemoveDownloadClick(podcastTitle: String) {
        // Do nothing
    }

    override fun onAddQueuedClick(podcastTitle: String) {
        // Do nothing
    }

    /**
     * This removal sends no event, unlike the matching queued removal from a listing.
     */
    override fun onRemoveQueuedFromPodcastClick(podcastTitle: String) {
        // Do nothing
    }

    /**
     * The PodcastType argument is ignored. The event carries only the title and action, so all
     * three listing removals report identically and the list type is not sent.
     */
    override fun onRemoveQueuedFromListingClick(podcastTitle: String, queued: PodcastType) {
        playSectionAnalyticsManager.sendPodcastClickEvent(podcastTitle, ClickAction.REMOVE)
    }

    override fun onRemoveRecentPlayFromListingClick(podcastTitle: String, queued: PodcastType) {
        playSectionAnalyticsManager.sendPodcastClickEvent(podcastTitle, ClickAction.REMOVE)
    }

    override fun onRemoveDownloadedPodcastClick(podcastTitle: String, downloaded: PodcastType) {
        playSectionAnalyticsManager.sendPodcastClickEvent(podcastTitle, ClickAction.REMOVE)
    }
}
