/*
 * Turns download events into updated copies of one podcast card and hands each copy to the
 * callback.
 */
package sg.com.selsadex.composescreen.card.listeners

import sg.com.selsadex.composescreen.card.model.PodcastData

class PodcastDownloadListenerImpl(
    private val podcastCardData: PodcastData,
    private val onUpdatePodcastDownload: (PodcastData) -> Unit
) : PodcastDownloadListener {
    override fun onProgress(progress: Int) {
        // Each copy is built from the card given at construction, so only the two download fields
        // change.
        val data = podcastCardData.copy(isDownloadInProgress = true, downloadProgress = progress)
        onUpdatePodcastDownload(data)
    }

    override fun endProgress() {
        // Finishing clears the in-progress flag and sets progress to 100, whatever value was last
        // reported.
        val data = podcastCardData.copy(isDownloadInProgress = false, downloadProgress = 100)
        onUpdatePodcastDownload(data)
    }

    override fun startProgress() {
        val data = podcastCardData.copy(isDownloadInProgress = true, downloadProgress = 0)
        onUpdatePodcastDownload(data)
    }
}
