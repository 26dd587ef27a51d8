/*
 * Starts podcast downloads through the Zeus download manager and deletes downloaded podcast files.
 * Each download registers a per-podcast listener that forwards Zeus events to the caller's
 * callback.
 */
package sg.com.selsadex.podcast.download

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.utils.CoroutineContextProvider
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.data.model.PodcastData

class PodcastDownLoadService(
    private val context: Context,
    private val zeus: Zeus
) {
    /**
     * The target folder is the internal podcast directory and the file name is the podcast id plus
     * ".mp3", so id "abc" becomes "abc.mp3".
     */
    fun download(podcastData: PodcastData, listener: PodcastDownloadListener) {
        val request = Request(
            podcastData.url,
            GlobalDirectory.getInternalDirectory(context,GlobalDirectory.Type.PODCAST),
            podcastData.podcastId + PODCAST_DOWNLOAD_FILE_TYPE
        )

        // The listener is registered under the podcast id before enqueueing, so the first state
        // events of this request reach it.
        zeus.registerListener(podcastData.podcastId, ZeusDownloadListener(request,podcastData,listener,zeus))
        zeus.enqueue(request)
    }

    fun removePodcastFile(podcastData: PodcastData){
        // Deletion runs on an IO coroutine and this call returns before it finishes; a missing
        // file is left alone.
        CoroutineScope(CoroutineContextProvider().io).launch {
            File(podcastData.filePath).apply {
                if (exists()){
                    delete()
                }
            }
        }
    }

    companion object{
        const val PODCAST_DOWNLOAD_FILE_TYPE=".mp3"
    }

}
