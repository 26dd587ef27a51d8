package sg.com.selsadex.download.main.downloaders.listener

import sg.com.selsadex.download.main.downloaders.TaskManager

/**
 * Bound to one download id, so each task needs its own instance.
 */
internal class DownloadOnCompletion(
    private val taskManager: TaskManager,
    private val downloadId: String
) : (Throwable?) -> Unit {

    // Moves on to the next task only when the download finished without an error.
    override fun invoke(exception: Throwable?) {
        if (exception == null) {
            taskManager.completeAndNext(downloadId)
        }
    }
}
