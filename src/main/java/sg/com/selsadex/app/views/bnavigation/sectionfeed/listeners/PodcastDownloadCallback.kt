/*
 * Reports podcast download start, progress and success, and removal success; both failure
 * callbacks receive only the error, without a podcast id.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

interface PodcastDownloadCallback {

    fun onDownloadStarted(podcastId: String)

    fun onDownloadSuccess(podcastId: String)

    fun onDownloadFailure(error: Throwable)

    fun onRemoveSuccess(podcastId: String)

    fun onRemoveFailure(error: Throwable)

    fun onProgress(podcastId: String, current: Long, total: Long)
}
