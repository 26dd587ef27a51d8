/*
 * Adapts Zeus download callbacks for one request into PodcastDownloadListener calls for one
 * podcast. Zeus can report events for other downloads, so each handled event is acted on only when
 * its download id matches this request's id. The listener unregisters itself under the podcast id
 * on cancel, error and completion, which ends delivery for that podcast. Cancellation is not
 * passed on to the podcast callback, and states other than QUEUE and COMPLETED are ignored.
 */
package sg.com.selsadex.podcast.download

import java.io.File
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.data.model.PodcastData

class ZeusDownloadListener(
    private val downloadRequest: Request,
    private val podcastData: PodcastData,
    private val listener: PodcastDownloadListener,
    private val zeus: Zeus
): OnZeusListener {

    override fun onCancel(downloadId: String) {
        if (downloadId == downloadRequest.id)
            zeus.unregisterListener(podcastData.podcastId)
    }

    /**
     * Like progress and state, errors are forwarded only for this request's downloadId.
     */
    override fun onError(downloadId: String, throwable: Throwable) {
        if (downloadId == downloadRequest.id) {
            listener.onDownloadFailure(podcastData.podcastId,throwable)
            zeus.unregisterListener(podcastData.podcastId)
        }
    }

    override fun onProgress(downloadId: String, current: Long, total: Long) {
        if (downloadId == downloadRequest.id)
            listener.onDownloadProgress(podcastData.podcastId,current, total)
    }

    override fun onStateChanged(downloadId: String, state: STATE) {
        when (state) {
            STATE.QUEUE -> {
                if (downloadId == downloadRequest.id)
                    listener.onDownloadStart(podcastData)
            }
            STATE.COMPLETED -> {
                if (downloadId == downloadRequest.id) {

                    try {
                        // The stored file path is rebuilt from the request's folder and file name,
                        // for example folder "/data/podcast" and "abc.mp3" give
                        // "/data/podcast/abc.mp3".
                        podcastData.filePath = File(downloadRequest.folderPath, downloadRequest.fileName).absolutePath
                        listener.onDownloadSuccess(podcastData)
                    } catch (e: Throwable) {
                        listener.onDownloadFailure(podcastData.podcastId, e)
                    }
                    // Unregistration happens whether success or failure was reported.
                    zeus.unregisterListener(podcastData.podcastId)
                }
            }
            else -> {

            }
        }
    }
}
