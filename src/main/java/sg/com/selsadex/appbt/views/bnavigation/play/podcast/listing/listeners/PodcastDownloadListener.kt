package sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing.listeners

import sg.com.selsadex.android.card.views.PodcastCardView
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.appbt.views.podcast.PodcastListener

/**
 * A podcast card's download or removal: the card shows the download's progress and result, and the feed's podcast
 * listener hears the outcome.
 */
class PodcastDownloadListener(
    private val view: PodcastCardView,
    private val podcastListener: PodcastListener?
) : PodcastDownloadCallback {

    override fun onDownloadStarted(podcastId: String) {
        view.updatePodcastDownloading()
    }

    override fun onDownloadSuccess(podcastId: String) {
        view.updatePodcastDownloaded()
        podcastListener?.onPodcastUpdatedSuccess()
    }

    override fun onDownloadFailure(error: Throwable) {
        view.updatePodcastUnDownloaded()
        podcastListener?.onPodcastUpdatedFailed(error)
    }

    override fun onProgress(podcastId: String, current: Long, total: Long) {
        if (total > 0) view.updateDownloadProgress((current * 100 / total).toInt())
    }

    override fun onRemoveSuccess(podcastId: String) {
        view.updatePodcastUnDownloaded()
        podcastListener?.onPodcastUpdatedSuccess()
    }

    override fun onRemoveFailure(error: Throwable) {
        podcastListener?.onPodcastUpdatedFailed(error)
    }
}
