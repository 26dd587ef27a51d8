/*
 * Callback contract for podcast downloads and removals: start, success and progress carry the
 * podcast id, while both failure calls carry only the error.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

interface PodcastDownloadCallback {
    fun onDownloadStarted(podcastId: String)
    fun onDownloadSuccess(podcastId: String)
    fun onDownloadFailure(error: Throwable)
    fun onProgress(podcastId: String, current: Long, total:Long)

    fun onRemoveSuccess(podcastId: String)
    fun onRemoveFailure(error: Throwable)
}
